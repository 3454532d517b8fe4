/*
 * Shows the lobby tabs for one of three casino-style products, and picks the product, tab strip
 * and background from the type of the host activity. When the view is created it asks the view
 * model whether the casino is available. That result either reveals the product views or shows the
 * alternative container. Setting up the product views registers the lobby, game-open and
 * login-required observers, then requests the lobbies for that product. Each lobby becomes one
 * ViewPager2 page bound to the chosen TabLayout, and deep-link extras can then open a game or
 * select a lobby.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.android.sdk.event.SessionBeginEvent
import com.android.sdk.event.SessionEndEvent
import com.android.sdk.model.ContentletList
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameOpen
import com.android.sdk.model.everyMatrixCasino.EmCasinoLobbies
import com.android.sdk.model.everyMatrixCasino.EmCasinoLobby
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.FragmentCasinoEveryMatrixContainerBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.EmCasinoWebViewActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents.CasinoEmLobbyFragment
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels.CasinoViewModel
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels.SharedCasinoViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.trackLobby
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.content.ContextCompat

@SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n",)
class CasinoEveryMatrixContainerFragment : BaseBottomTabFragment() {

    /**
     * Assigned only in setupProductViews. Until then it is uninitialised, which is why
     * loadProductLobbies checks isInitialized first.
     */
    private lateinit var product: AppConfigAndConst.EmProducts
    /**
     * Holds the view binding only between onCreateView and onDestroyView. Every binding!! access
     * assumes the view still exists.
     */
    private var binding: FragmentCasinoEveryMatrixContainerBinding? = null
    /**
     * Points at whichever of the three tab strips setupProductViews made visible. setupLobbies
     * attaches the pager to it.
     */
    private lateinit var tabLayout: TabLayout

    // Base ViewModel
    private val casinoViewModel: CasinoViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other fragments of the host activity. onCreate sets
     * its enabled flag to true.
     */
    private val sharedCasinoViewModel: SharedCasinoViewModel by activityViewModels()

    /**
     * Builds one page per lobby, in list order. The lobbies list stays public because
     * handleDeepLink reads it back from the pager to find a slug's position.
     */
    class NewSimpleFragmentPagerAdapter(
        fragment: Fragment?,
        val lobbies: List<EmCasinoLobby>,
        private val emProduct: AppConfigAndConst.EmProducts
    ) :
        FragmentStateAdapter(fragment!!) {
        // Each page gets the lobby's id and slug plus this container's product. For example,
        // position 2 uses lobbies[2].
        override fun createFragment(pos: Int): Fragment {
            return CasinoEmLobbyFragment.newInstance(
                lobbies[pos].id,
                lobbies[pos].lobbySlug,
                emProduct,
            )
        }

        override fun getItemCount(): Int {
            return lobbies.size
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCasinoEveryMatrixContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Unregisters from EventBus here, pairing with the registration in onCreate. Both steps follow
     * the fragment lifecycle rather than the view lifecycle, so session events can arrive while no
     * view exists.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept by the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Rebuilds the toolbar on every resume, so the host activity's toolbar shows this fragment's
     * title each time it returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    /**
     * Starts the whole setup chain: the availability result decides whether setupProductViews
     * runs, and that in turn loads the lobbies.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe base view model
        casinoViewModel.loadCasinoAvailability()
        // Each emission of the availability LiveData calls onContentResult. That can call
        // setupProductViews more than once, which observeViewModel guards against.
        casinoViewModel.getCasinoAvailability().observe(viewLifecycleOwner) { @Suppress("UNCHECKED_CAST") onContentResult(it as Either<MBError, ContentletList>) }
    }

    /**
     * Reloads lobbies when a session begins, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SessionBeginEvent?) {
        if (e != null) {
            loadProductLobbies()
        }
    }

    /**
     * Registers the back handler and EventBus subscriber once per fragment instance, not once per
     * view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Pops the navigation back stack. findNavController throws when no NavController
                // is found, and that exception is swallowed, so the press is consumed without
                // effect.
                override fun handleOnBackPressed() {
                    try {
                        findNavController().popBackStack()
                    } catch (_: Exception) {
                    }
                }
            })
        sharedCasinoViewModel.enabled = true
        EventBus.getDefault().register(this)
    }

    /**
     * Reloads lobbies when a session ends, mirroring the session-begin handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(e: SessionEndEvent?) {
        if (e != null) {
            loadProductLobbies()
        }
    }

    /**
     * Routes the error side to handleGameOpenError and the success side to launchGame.
     */
    private fun onGameOpenResult(result: Either<MBError, EmCasinoGameOpen>) {
        result.fold(this::handleGameOpenError, this::launchGame)
    }

    private fun launchGame(response: EmCasinoGameOpen?) {
        if (response != null) {
            val baseGameUrl = response.launchUrl
            // Appends two fixed query parameters to the launch URL with '&'. For example, "u?a=1"
            // becomes "u?a=1&" followed by the lobby parameter, '&', and the cashier parameter.
            val gameUrl = "$baseGameUrl&${AppConfigAndConst.casinoLobbyUrlParam}&${AppConfigAndConst.cashierUrlParam}"
            val intent = Intent(requireActivity(), EmCasinoWebViewActivity::class.java)
            intent.putExtra("EXTRA_GAME_URL", gameUrl)
            // Clears the view model's stored game-open result before the web view activity is
            // started.
            casinoViewModel.resetGameOpenUrl()
            startActivity(intent)
        }
    }

    private fun handleGameOpenError(err: MBError) {
        val msg = UiErrorUtils.getErrorMessage(err)
        // Matches the error text against the reality-check string, ignoring case. A match opens
        // the reality-check dialog with the argument "POST"; any other error is shown as a generic
        // error.
        if (msg.contains(getString(R.string.reality_check_error), true)) {
            findNavController().navigate(
                CasinoEveryMatrixContainerFragmentDirections
                    .actionCasinoEveryMatrixContainerFragmentToEmRealityCheckDialogFragment("POST")
            )
        } else {
            UiErrorUtils.showError(requireContext(), err)
        }
    }

    /**
     * Runs when the login-required LiveData emits. Only a true value acts.
     */
    private fun openExchange(result: Boolean) {
        if (result) {
            val intent = Intent(
                requireActivity(),
                VerticalExchangeActivity::class.java
            )
            // NEW_TASK together with CLEAR_TASK replaces the whole existing task with the exchange
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    /**
     * The deep-link values were captured when observeViewModel registered the observer, so each
     * lobbies emission is handled with those same values.
     */
    private fun onLobbiesResult(
        casinoLobbyLink: String?,
        casinoGameLink: String?,
        result: Either<MBError, EmCasinoLobbies>
    ) {
        result.fold(this::showLobbiesError) { response ->
            setupLobbies(casinoLobbyLink, casinoGameLink, response)
        }
    }

    private fun showLobbiesError(err: MBError) {
        UiErrorUtils.showError(requireActivity(), err)
    }

    private fun setupLobbies(
        casinoLobbyLink: String?,
        casinoGameLink: String?,
        response: EmCasinoLobbies
    ) {
        // An empty lobby list leaves the pager without an adapter and skips analytics and deep
        // links.
        if (response.lobbies.isNotEmpty()) {
            binding!!.viewPager.adapter = NewSimpleFragmentPagerAdapter(
                this,
                response.lobbies,
                product,
            )
            // Swiping is disabled, so pages change only through the tab strip or setCurrentItem.
            binding!!.viewPager.isUserInputEnabled = false

            // Tab titles come from the lobby names at the same positions as the pager pages.
            TabLayoutMediator(
                tabLayout, binding!!.viewPager
            ) { tab, position ->
                tab.text = response.lobbies[position].name
            }.attach()

            // Analytics always use the first lobby. trackLobby gets true for classic and false for
            // live; virtuals logs the string "true" instead.
            when (product) {
                AppConfigAndConst.EmProducts.CASINO_CLASSIC ->
                    trackLobby(true, response.lobbies[0].lobbySlug)
                AppConfigAndConst.EmProducts.CASINO_LIVE ->
                    trackLobby(false, response.lobbies[0].lobbySlug)

                AppConfigAndConst.EmProducts.VIRTUALS ->
                    MbAnalytics.logVirtualsLobbyEntered(
                        requireActivity(),
                        true.toString(),
                    )
            }

            // Deep links are handled only after the adapter exists, because lobby selection reads
            // the adapter's lobby list.
            if (casinoLobbyLink != null || casinoGameLink != null) {
                handleDeepLink(casinoLobbyLink, casinoGameLink)
            }
        }
    }

    /**
     * Maps the product to the lobby key sent to the view model; the result arrives through the
     * lobbies LiveData.
     */
    private fun loadProductLobbies() {
        // Session events can arrive before setupProductViews has chosen a product; in that case
        // nothing is loaded.
        if (!::product.isInitialized) return
        when (product) {
            AppConfigAndConst.EmProducts.CASINO_CLASSIC -> {
                casinoViewModel.loadEmCasinoLobbies(
                    "classic-casino"
                )
            }
            AppConfigAndConst.EmProducts.CASINO_LIVE -> {
                casinoViewModel.loadEmCasinoLobbies(
                    "live-casino"
                )
            }
            AppConfigAndConst.EmProducts.VIRTUALS -> {
                casinoViewModel.loadEmCasinoLobbies(
                    "virtual-sports"
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupProductViews() {
        // Shows the product container and hides the alternative one that handleContentlets shows
        // when the casino is unavailable.
        binding!!.firstContainer.visibility = View.VISIBLE
        binding!!.secondContainer.visibility = View.GONE
        // Each branch sets the product, the pager background and the one visible tab strip. Any
        // other host activity falls back to the classic casino setup.
        when (requireActivity()) {
            is VerticalCasinoEveryMatrixActivity -> {
                product = AppConfigAndConst.EmProducts.CASINO_CLASSIC
                binding!!.viewPager.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.art_casino_container_vertical
                )
                tabLayout = binding!!.firstTabs
                binding!!.firstTabs.visibility = View.VISIBLE
                binding!!.secondTabs.visibility = View.GONE
                binding!!.thirdTabs.visibility = View.GONE
            }
            is VerticalCasinoEveryMatrixLiveActivity -> {
                product = AppConfigAndConst.EmProducts.CASINO_LIVE
                binding!!.viewPager.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.art_casino_live_container_vertical
                )
                tabLayout = binding!!.secondTabs
                binding!!.secondTabs.visibility = View.VISIBLE
                binding!!.firstTabs.visibility = View.GONE
                binding!!.thirdTabs.visibility = View.GONE
            }
            is VerticalVirtualsEveryMatrixActivity -> {
                product = AppConfigAndConst.EmProducts.VIRTUALS
                binding!!.viewPager.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.art_virtuals_container_vertical
                )
                tabLayout = binding!!.thirdTabs
                binding!!.thirdTabs.visibility = View.VISIBLE
                binding!!.secondTabs.visibility = View.GONE
                binding!!.firstTabs.visibility = View.GONE
            }
            else -> {
                product = AppConfigAndConst.EmProducts.CASINO_CLASSIC
                binding!!.viewPager.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.art_casino_container_vertical
                )
                tabLayout = binding!!.firstTabs
                binding!!.firstTabs.visibility = View.VISIBLE
                binding!!.secondTabs.visibility = View.GONE
                binding!!.thirdTabs.visibility = View.GONE
            }
        }

        // The search entry point navigates to the search fragment.
        binding!!.thirdContainer.setOnClickListener {
            findNavController().navigate(
                CasinoEveryMatrixContainerFragmentDirections.actionCasinoEveryMatrixContainerFragmentToSearchFragment()
            )
        }

        // Observers must be registered before the lobby request so its result is delivered to
        // setupLobbies.
        observeViewModel()
        loadProductLobbies()
    }

    /**
     * A game link opens the game when the user is logged in, or otherwise starts login. In both
     * cases the game extra is removed from the intent, so later reads of the intent no longer see
     * it.
     */
    private fun handleDeepLink(casinoLobbyLink: String?, casinoGameLink: String?) {
        if (casinoGameLink != null) {
            if (SessionManager.getInstance().isLoggedIn()) {
                casinoViewModel.openGameUrl(casinoGameLink, product)
            } else SignInUtils.getInstance().startLogin(requireActivity())
            requireActivity().intent.removeExtra("emCasinoGameLink")
        }
        if (casinoLobbyLink != null) {
            try {
                val adapter = binding!!.viewPager.adapter as NewSimpleFragmentPagerAdapter
                // Counts lobbies until the slug matches. For example, slugs [a, b, c] with link
                // "b" give position 1. With no match, position ends equal to the lobby count.
                var position = 0
                for (lobby in adapter.lobbies) {
                    if (casinoLobbyLink == lobby.lobbySlug) break
                    position++
                }
                binding!!.viewPager.setCurrentItem(position, false)
                // Removed only after the page switch succeeds; if the cast or lookup throws, the
                // exception is swallowed and the extra stays.
                requireActivity().intent.removeExtra("emCasinoLobbyLink")
            } catch (_: Exception) {
            }
        }
    }

    private fun onContentResult(result: Either<MBError, ContentletList>) {
        result.fold(this::onContentError, this::handleContentlets)
    }

    /**
     * Even on an availability error the product views are still set up, after the error is shown.
     */
    private fun onContentError(err: MBError) {
        UiErrorUtils.showError(requireActivity(), err)
        setupProductViews()
    }

    /**
     * A null container does nothing. An empty list counts as available. Otherwise only the first
     * contentlet's casinoAvailability flag decides.
     */
    private fun handleContentlets(container: ContentletList?) {
        if (container != null) {
            if (container.contentlets.isNotEmpty()) {
                if (container.contentlets[0].casinoAvailability) {
                    setupProductViews()
                } else {
                    // When unavailable, the alternative container replaces the product views, and
                    // no lobbies are requested.
                    binding!!.firstContainer.visibility = View.GONE
                    binding!!.secondContainer.visibility = View.VISIBLE
                }
            } else {
                setupProductViews()
            }
        }
    }

    private fun setupToolbar() {
        // Tries each host activity type in turn; a failed cast throws and falls through to the
        // next type.
        val toolbar: MaterialToolbar = try {
            (requireActivity() as VerticalCasinoEveryMatrixActivity).getToolbar()
        } catch (e: Exception) {
            try {
                (requireActivity() as VerticalCasinoEveryMatrixLiveActivity).getToolbar()
            } catch (e: Exception) {
                (requireActivity() as VerticalVirtualsEveryMatrixActivity).getToolbar()
            }
        }
        // Both casino activities use the "Casino Vegas" title, and any other host gets "Virtuals".
        setUpToolbar(
            toolbar,
            title = when (requireActivity()) {
                is VerticalCasinoEveryMatrixActivity,
                is VerticalCasinoEveryMatrixLiveActivity -> "Casino Vegas"
                else -> "Virtuals"
            },
            isMainToolbar = true,
            hasBack = false,
            onToolbarClickListener = null
        )
    }

    private fun observeViewModel() {
        // setupProductViews can run on every availability emission. This check stops a second set
        // of observers from being registered while the lobbies LiveData already has one.
        if (casinoViewModel.getLobbies().hasObservers()) return
        // Both deep-link extras are read once, here, and stay fixed for the lifetime of these
        // observers.
        val casinoLobbyLink = requireActivity().intent.getStringExtra("emCasinoLobbyLink")
        val casinoGameLink = requireActivity().intent.getStringExtra("emCasinoGameLink")
        casinoViewModel.getLobbies().observe(viewLifecycleOwner) { result ->
            onLobbiesResult(casinoLobbyLink, casinoGameLink, @Suppress("UNCHECKED_CAST") (result as Either<MBError, EmCasinoLobbies>))
        }
        casinoViewModel.getGameOpenUrl().observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST") onGameOpenResult(result as Either<MBError, EmCasinoGameOpen>)
        }
        casinoViewModel.getLoginRequired().observe(viewLifecycleOwner) { result ->
            openExchange(result)
        }
    }
}
