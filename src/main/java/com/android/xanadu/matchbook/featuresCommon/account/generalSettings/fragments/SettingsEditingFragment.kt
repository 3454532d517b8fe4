/*
 * Base class for account-settings edit screens. Subclasses supply the view model, the toolbar
 * title and a hook that runs when the account loads. onViewCreated looks up a progress bar, a save
 * button and a cancel button by fixed IDs, so every subclass layout must contain pb_user_setting,
 * btn_save_user_settings and btn_cancel_user_settings. It then disables saving, wires up cancel,
 * observes the view model and requests the account data. A loaded account is stored in
 * SessionManager and triggers wssManager.sendParameters() before the subclass hook runs; a
 * successful update navigates up.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.navigation.fragment.NavHostFragment
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.SettingsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager

abstract class SettingsEditingFragment : ToolbarFragment() {
    abstract val viewModel: SettingsViewModel

    /**
     * Both views are assigned in onViewCreated, so calling disableSaveButton or enableSaveButton
     * before that throws.
     */
    lateinit var buttonSave: Button
    lateinit var progressBar : ProgressBar

    override fun onStart() {
        super.onStart()
        setUpToolbar((requireActivity() as AccountActivity).toolbar, getToolbarTitle(), false, true, null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.pb_user_setting)
        // Nothing in this class makes the progress bar visible; each result handler hides it
        // again.
        progressBar.visibility = View.GONE
        buttonSave = view.findViewById(R.id.btn_save_user_settings)
        // Saving starts disabled. enableSaveButton is open, so a subclass can override it.
        disableSaveButton()
        setupCancelButton()
        // Observers are registered before the fetch is started.
        observeViewModel()
        viewModel.getAccountData()
    }

    abstract fun getToolbarTitle(): String

    private fun observeViewModel() {
        if (context!= null) {
            // fold routes the error side to onAccountError and the account side to
            // onAccountLoaded.
            viewModel.accountData.observe(viewLifecycleOwner) { result: Either<MBError, UserSession.UserAccount>? ->
                result!!.fold(::onAccountError, ::onAccountLoaded)
            }
            viewModel.updateResult.observe(viewLifecycleOwner) { result: Either<MBError, UserSession.UserAccount>? ->
                result!!.fold(
                    ::onUpdateError,
                    ::onUpdateSuccess
                )
            }
        }
    }

    private fun onAccountError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (context != null) progressBar.visibility = View.GONE
    }
    /**
     * Order matters here: the session account is replaced first, so sendParameters and
     * onAccountUpdated see the new data.
     */
    private fun onAccountLoaded(account: UserSession.UserAccount) {
        if (context != null) {
            progressBar.visibility = View.GONE
            SessionManager.getInstance().setUserAccount(account)
            BaseApplication.wssManager.sendParameters()
            onAccountUpdated(account)
        }
    }

    abstract fun onAccountUpdated(account: UserSession.UserAccount)
    /**
     * When the fragment is attached, the error is shown both through showError and as a dialog.
     */
    private fun onUpdateError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (context != null) {
            UiErrorUtils.showErrorDialog(requireActivity(), error)
            progressBar.visibility = View.GONE
        }

    }
    private fun onUpdateSuccess(account: UserSession.UserAccount) {
        if (context != null) {
            progressBar.visibility = View.GONE
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * view is non-null at this point because this is called from onViewCreated.
     */
    private fun setupCancelButton() {
        val v = view
        if (v != null) {
            v.findViewById<Button>(R.id.btn_cancel_user_settings).setOnClickListener { view1: View? ->
                NavHostFragment.findNavController(
                    this
                ).navigateUp()
            }
        }
    }

    fun disableSaveButton() {
        buttonSave.isEnabled = false
    }

    open fun enableSaveButton() {
        buttonSave.isEnabled = true
    }
}
