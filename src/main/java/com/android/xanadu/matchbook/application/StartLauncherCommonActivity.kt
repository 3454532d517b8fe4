/*
 * Runs the startup screen as a chain: the remote config loads, then the user country, then the
 * mandatory startup data, and finally a stored session token is checked before another activity
 * opens. Each step starts from a LiveData observer that reacts to the step before it. A failed
 * config load or a false mandatory-data result shows a retry button, which restarts the chain from
 * the config. Subclasses choose the brand setup and the activity to open, with its deep link.
 */
package com.android.xanadu.matchbook.application

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivityStartLauncherBinding
import com.android.xanadu.matchbook.deprecation.DeprecationManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.networkServices.NetworkServicesGenerator
import com.android.xanadu.matchbook.accountManager.AccountManager
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

abstract class StartLauncherCommonActivity : EdgeToEdgeActivity() {

    /**
     * activityToBeLaunched is mutable, so it can be changed after createDeepLinkData returns it.
     */
    data class DeepLinkManagementData(var activityToBeLaunched: KClass<*>, val urlToBeOpened: Uri?)

    val viewModel : StartLauncherViewModel by viewModels()
    private lateinit var binding: ActivityStartLauncherBinding
    /**
     * The retry button can reload the config, so this flag keeps the startup observers from being
     * registered twice. The user country is still reloaded after each successful config.
     */
    private var startUpDataObserved = false

    companion object {
        private const val TAG = "START_L_COMMON_ACTIVITY"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "starting $this with ${intent?.data ?: "NO INTENT"}")
        // Relaunched from the launcher while the task already exists: just close this instance
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action!! == Intent.ACTION_MAIN) {
            finish()
            return
        }
        binding = ActivityStartLauncherBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The Retrofit setup runs before the first config load is requested.
        NetworkServicesGenerator.buildRetrofit()
        observeConfigFile()
        viewModel.loadConfigFile()
    }

    private fun observeConfigFile() {
        // On failure, this shows the error and the retry button. On success, it stores the config
        // in AppConfigAndConst, registers the startup observers once, then asks for the user
        // country.
        viewModel.configFile.observe(this){ event ->
            event.fold({ error ->
                UiErrorUtils.showError(this, error)
                showActionButton()
            }, { configFile ->
                AppConfigAndConst.remoteConfig = configFile
                if (!startUpDataObserved) {
                    startUpDataObserved = true
                    observeStartUpData()
                }
                viewModel.loadUserCountry()
            })
        }
    }

    fun observeStartUpData() {
        viewModel.userCountry.observe(this) { event ->
            event.fold({ _ ->
                viewModel.loadStartUpMandatoryData()
            }, { data ->
                BaseApplication.deepLinkSource = data.countryCode
                configureBrand()
                viewModel.loadStartUpMandatoryData()
            })
        }
        viewModel.startUpMandatoryLiveData.observe(this) { mandatoryData ->
            if(mandatoryData) {
                // The deprecation check is given checkSessionStatus for both of its outcomes, so
                // either result goes on to the session check.
                viewModel.setUpBannerPolling { DeprecationManager(this).checkDeprecation(::checkSessionStatus, ::checkSessionStatus) }
            } else showActionButton()
        }
    }
    abstract fun configureBrand()

    abstract fun createDeepLinkData(urlToBeOpened: Uri?): DeepLinkManagementData


    fun checkSessionStatus(){
        val sessionToken = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("SESSION_TOKEN", "")
        lifecycleScope.launch {
            // If SESSION_TOKEN is missing, the default "" skips the validity check.
            if(sessionToken != ""){
                Log.d(TAG, "session token found, checking session validity")
                AccountManager.getInstance().checkSessionTokenValidity(sessionToken!!)
                Log.d(TAG, "session validity checked")
            }

            // The next activity opens after the validity check finishes, or right away when there
            // is no token.
            withContext(Dispatchers.Main){
                Log.d(TAG, "vertical activity starting")
                openDeepLinkActivity()
                Log.d(TAG, "vertical activity started")
            }
        }
    }



    fun openDeepLinkActivity() {
        // Links whose host contains onelink.me are dropped. For example, a host of x.onelink.me
        // gives null, so BaseApplication.deepLinkUri is used instead. A missing intent.data also
        // gives null.
        val intentUrl : Uri? = if ((intent.data?.host ?: "").contains("onelink.me")) {
            null
        } else intent.data
        Log.d(TAG, "intentUrl: ${BaseApplication.deepLinkUri}")
        createDeepLinkData(intentUrl ?: BaseApplication.deepLinkUri).run {
            val myIntent = Intent(this@StartLauncherCommonActivity,activityToBeLaunched.java)
            myIntent.data = urlToBeOpened
            // Every activity opened here gets CHECK_USER_JURISDICTION set to true.
            myIntent.putExtra("CHECK_USER_JURISDICTION", true)
            startActivity(myIntent)
        }

    }


    fun showActionButton() {
        binding.progressBar.visibility = View.GONE
        binding.actionButton.visibility = View.VISIBLE
        binding.statusText.text = getString(R.string.couldnt_start_app)
        // Tapping retry brings back the progress state and reloads the config, which runs the
        // whole chain again.
        binding.actionButton.setOnClickListener {
            binding.actionButton.visibility = View.GONE
            binding.statusText.text = getString(R.string.trying_again)
            binding.progressBar.visibility = View.VISIBLE
            viewModel.loadConfigFile()
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
