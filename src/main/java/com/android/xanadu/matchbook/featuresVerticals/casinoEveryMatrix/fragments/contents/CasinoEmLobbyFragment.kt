/*
 * Shows one casino lobby. onCreate reads the lobby id, slug and product from the arguments, and
 * onViewCreated registers observers on CasinoViewModel before asking it to load that lobby's
 * sections under a product-specific key. Non-empty section lists are handed with this fragment to
 * a block launched on Dispatchers.Default. Row lists from getGameOpenError build a two-column
 * grid, plus a horizontal A–Z strip when an alphabet row is present. Game taps either navigate to
 * a detail screen or request a launch URL that opens EmCasinoWebViewActivity. binding is only set
 * between onCreateView and onDestroyView, and a delayed task removes a banner 5 seconds after
 * setup or resume.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.everyMatrixCasino.EmCasinoGameOpen
import com.android.sdk.model.everyMatrixCasino.EmCasinoSectionsList
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.AppConfigAndConst.EmProducts
import com.android.xanadu.matchbook.databinding.FragmentCasinoEmLobbyBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.EmCasinoWebViewActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.common.EmCasinoUtils
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.common.StartSnapHelper
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoAzAdapter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters.CasinoVerticalPageAdapter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers.CasinoEveryMatrixContainerFragmentDirections
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoAzLetter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoEmRow
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmAlphabetList
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmBanner
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels.CasinoViewModel
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels.SharedCasinoViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.trackGameLaunch
import com.android.xanadu.matchbook.tracking.matchbook.trackLobby
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CasinoEmLobbyFragment : Fragment() {
    /**
     * Assigned in onCreate from the arguments; lateinit, so reading it when no arguments were
     * supplied throws UninitializedPropertyAccessException.
     */
    internal lateinit var lobbyId: String
    private lateinit var lobbySlug: String
    /**
     * Chooses the section key passed to loadLobbySections and is forwarded to the grid adapter and
     * to openGameUrl.
     */
    internal lateinit var product: AppConfigAndConst.EmProducts
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! outside that window
     * throws NullPointerException.
     */
    internal var binding: FragmentCasinoEmLobbyBinding? = null

    internal val casinoViewModel: CasinoViewModel by viewModels()

    /**
     * Scoped to the activity, so other fragments of the same activity get the same instance.
     */
    internal val sharedCasinoViewModel: SharedCasinoViewModel by activityViewModels()
    /**
     * Work launched here runs on the Default dispatcher, off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Title of the game whose launch was last requested, read for tracking when the launch URL
     * arrives and then reset to "none".
     */
    private var gameTitle = "none"

    companion object {
        /**
         * The argument keys must match those read in onCreate; product travels as a Serializable
         * enum.
         */
        fun newInstance(id: String, slug: String, product: AppConfigAndConst.EmProducts): Fragment {
            val fragment = CasinoEmLobbyFragment()
            val args = Bundle()
            args.putString("LOBBY_ID", id)
            args.putString("LOBBY_SLUG", slug)
            args.putSerializable("PRODUCT", product)
            fragment.arguments = args
            return fragment
        }
    }

    interface OnFragmentInteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCasinoEmLobbyBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The game-open result is reset before the view goes, because a LiveData observer receives
        // the current value when a recreated view observes it again.
        casinoViewModel.resetGameOpenUrl()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        try {
            // Schedules another banner removal on every resume; the removal itself catches the
            // case where no adapter has been set yet.
            scheduleBannerRemoval()
        } catch (e: Exception) {
            Log.d("Exception", "RapidUserMovement")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays visible until a non-empty row list or an error arrives.
        binding!!.progressBar.visibility = View.VISIBLE

        casinoViewModel.getGameOpenError().observe(viewLifecycleOwner) { anyRes ->
            @Suppress("UNCHECKED_CAST") val res = anyRes as Either<MBError, List<UICasinoEmRow>>
            // An error hides the spinner and shows nothing else; an empty row list leaves the
            // spinner visible and builds no grid.
            res.fold(
                fnLeft = {
                    binding!!.progressBar.visibility = View.GONE
                },
                fnRight = {
                    if (it.isNotEmpty()) {
                        binding!!.progressBar.visibility = View.GONE
                        setUpGlobalRecyclerview(it)
                    }
                }
            )
        }

        casinoViewModel.getLobbySections().observe(viewLifecycleOwner) { anyRes ->
            @Suppress("UNCHECKED_CAST") val res = anyRes as Either<MBError, EmCasinoSectionsList>
            // Errors are ignored; a non-empty section list is passed with this fragment to a block
            // on the Default dispatcher.
            res.fold(
                fnLeft = {},
                fnRight = {
                    if (it.sections.isNotEmpty()) {
                        scope.launch(block = CasinoEmLobbyFragmentOnViewCreatedClosure2x2x1(this, it))
                    }
                }
            )
        }

        casinoViewModel.getGameOpenUrl().observe(viewLifecycleOwner) { anyRes ->
            @Suppress("UNCHECKED_CAST") val res = anyRes as Either<MBError, EmCasinoGameOpen?>
            // An error whose message equals the reality-check string, ignoring case, opens the
            // reality-check dialog with "POST"; any other error is shown directly. A null success
            // value does nothing.
            res.fold(
                fnLeft = {
                    val message = UiErrorUtils.getErrorMessage(it)
                    if (message.equals(getString(R.string.exceeded_reality_check), true)) {
                        val action =
                            CasinoEveryMatrixContainerFragmentDirections.actionCasinoEveryMatrixContainerFragmentToEmRealityCheckDialogFragment("POST")
                        action.let { action ->
                            NavHostFragment.findNavController(this).navigate(action)
                        }
                    } else {
                        UiErrorUtils.showError(requireContext(), it)
                    }
                },
                fnRight = { res ->
                    res?.let { gameOpen ->
                        trackGameLaunch(gameTitle)
                        // Produces launchUrl&casinoLobbyUrlParam&cashierUrlParam; because the
                        // parameters are joined with '&', launchUrl is expected to carry a query
                        // string already.
                        val urlWithParams =
                            "${gameOpen.launchUrl}&${AppConfigAndConst.casinoLobbyUrlParam}&${AppConfigAndConst.cashierUrlParam}"
                        val intent = Intent(requireActivity(), EmCasinoWebViewActivity::class.java).apply {
                            putExtra("EXTRA_GAME_URL", urlWithParams)
                        }
                        // Reset before launching, so a later URL that arrives without a tap is
                        // tracked as "none".
                        gameTitle = "none"
                        startActivity(intent)
                    }
                },
            )
        }

        casinoViewModel.getLoginRequired().observe(viewLifecycleOwner) { res ->
            if (res) {
                val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the current task, so back does not
                // return to this lobby.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        // Each product maps to its own section key; only CASINO_CLASSIC passes true to trackLobby.
        when (product) {
            EmProducts.CASINO_CLASSIC -> {
                casinoViewModel.loadLobbySections("classic-casino", lobbyId)
                trackLobby(true, lobbySlug)
            }

            EmProducts.CASINO_LIVE -> {
                casinoViewModel.loadLobbySections("live-casino", lobbyId)
                trackLobby(false, lobbySlug)
            }

            EmProducts.VIRTUALS -> {
                casinoViewModel.loadLobbySections("virtual-sports", lobbyId)
                trackLobby(false, lobbySlug)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments is null, none of the lateinit fields are set and onViewCreated fails on
        // product.
        arguments?.let { bundle ->
            lobbyId = bundle.getString("LOBBY_ID")!!
            lobbySlug = bundle.getString("LOBBY_SLUG")!!
            // API 33 and up use the typed getSerializable; older versions use the deprecated form
            // and cast.
            product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("PRODUCT", AppConfigAndConst.EmProducts::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("PRODUCT") as AppConfigAndConst.EmProducts
            }!!
        }
    }

    /**
     * Each call builds a new two-span grid and adapter. Listeners are wired to the empty adapter
     * first, and rows are applied last.
     */
    private fun setUpGlobalRecyclerview(uiResources: List<UICasinoEmRow>) {
        val layoutManager = GridLayoutManager(requireContext(), 2)
        val adapter = CasinoVerticalPageAdapter(mutableListOf(), requireContext(), product)

        // The span lookup is given the adapter, so it can choose each row's span width from the
        // adapter's content.
        layoutManager.spanSizeLookup = CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure(adapter)
        binding!!.firstList.layoutManager = layoutManager
        binding!!.firstList.adapter = adapter

        adapter.setItemClickListener(object : CasinoVerticalPageAdapter.ItemClickListener {
            override fun onItemClick(view: View, uiCasinoData: UiCasinoEmGame, type: String) {
                onGameClick(view, uiCasinoData, type)
            }
        })

        // The grid's scroll listener is given the layout manager, adapter and fragment.
        binding!!.firstList.addOnScrollListener(CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure3(layoutManager, adapter, this))

        // Only the first alphabet row counts. When none exists or it has no letters, the A–Z strip
        // is never configured, and letters inside the grid are the only way to jump.
        val uiCasinoEmAlphabetList =
            uiResources.firstOrNull { it is UiCasinoEmAlphabetList } as? UiCasinoEmAlphabetList

        if (uiCasinoEmAlphabetList != null && uiCasinoEmAlphabetList.letters.isNotEmpty()) {
            val alphabetLayoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding!!.secondList.layoutManager = alphabetLayoutManager
            binding!!.secondList.isNestedScrollingEnabled = true

            val alphabetAdapter = CasinoAzAdapter(mutableListOf(), requireContext())
            binding!!.secondList.adapter = alphabetAdapter

            alphabetAdapter.setItemClickListener(object : CasinoAzAdapter.ItemClickListener {
                override fun onItemClick(uiCasinoAzLetter: UICasinoAzLetter) {
                    // Letters with no games are ignored. Otherwise the grid scrolls so the
                    // letter's row sits 64 dp, converted to pixels, below the top.
                    if (uiCasinoAzLetter.isPresent) {
                        val mLayoutManager = binding!!.firstList.layoutManager as GridLayoutManager
                        val scrollPosition = adapter.findPositionForLetter(uiCasinoAzLetter.letter)
                        mLayoutManager.scrollToPositionWithOffset(
                            scrollPosition,
                            UiUtils.dpToPx(requireContext(), 64.toFloat()).toInt()
                        )

                        // The overlay is hidden for the first letter and shown for every other
                        // letter.
                        if (uiCasinoAzLetter.isFirst) {
                            binding!!.alphabetOverlay.visibility = View.INVISIBLE
                        } else {
                            binding!!.alphabetOverlay.visibility = View.VISIBLE
                        }
                    }
                }
            })

            // Attach the snap helper only once
            if (binding!!.secondList.onFlingListener == null) {
                val snapHelper = StartSnapHelper()
                snapHelper.attachToRecyclerView(binding!!.secondList)
            }

            val secondListScrollListener =
                CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure4x2(adapter, alphabetLayoutManager)
            binding!!.secondList.addOnScrollListener(secondListScrollListener)

            val alphabetList =
                EmCasinoUtils.buildAzLetters(uiCasinoEmAlphabetList.letters)

            // The strip is filled only after its click listener and snap helper are in place.
            alphabetAdapter.updateData(alphabetList)

            // The grid adapter reports the first visible letter through this listener, which works
            // with the strip's layout manager.
            adapter.setFirstDisplayedLetterListener(CasinoEmLobbyFragmentSetUpGlobalRecyclerviewClosure4x3(alphabetLayoutManager))
        }

        // Letter items inside the grid scroll the same way as strip taps, but without the
        // isPresent check, and the overlay is updated before the scroll.
        adapter.setLetterClickListener(object : CasinoVerticalPageAdapter.LetterClickListener {
            override fun onLetterClick(uiCasinoAzLetter: UICasinoAzLetter) {
                if (uiCasinoAzLetter.isFirst) {
                    binding!!.alphabetOverlay.visibility = View.INVISIBLE
                } else {
                    binding!!.alphabetOverlay.visibility = View.VISIBLE
                }

                val mLayoutManager = binding!!.firstList.layoutManager as GridLayoutManager
                val scrollPosition = adapter.findPositionForLetter(uiCasinoAzLetter.letter)
                mLayoutManager.scrollToPositionWithOffset(
                    scrollPosition,
                    UiUtils.dpToPx(requireContext(), 64.toFloat()).toInt()
                )
            }
        })

        adapter.setItemInnerListClickListener(object :
            CasinoVerticalPageAdapter.ItemInnerListClickListener {
            override fun onItemInnerListClick(view: View, uiCasinoData: UiCasinoEmGame, type: String) {
                onGameClick(view, uiCasinoData, type)
            }
        })

        adapter.setBannerClickListener(object : CasinoVerticalPageAdapter.BannerClickListener {
            override fun onBannerClick(uiCasinoEmBanner: UiCasinoEmBanner) {
                // A logged-in user's banner tap is routed as a deep link; otherwise login starts
                // and the link is dropped.
                if (SessionManager.getInstance().isLoggedIn()) {
                    val linksManager =
                        LinksManager(requireActivity())
                    linksManager.handleDeepLink(uiCasinoEmBanner.link)
                } else {
                    SignInUtils.getInstance().startLogin(requireActivity())
                }
            }
        })

        // Rows are applied after all listeners, so the first bind already has them.
        adapter.updateData(uiResources.toMutableList())

        // The banner removal runs 5 s after the grid is built.
        scheduleBannerRemoval()
    }

    private fun scheduleBannerRemoval() {
        // The view may already be destroyed when this runs
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val adapter = binding!!.firstList.adapter as CasinoVerticalPageAdapter
                adapter.removeAgccBanner()
            } catch (e: Exception) {
                Log.d("Exception", "RapidUserMovement")
            }
        }, 5000)
    }

    /**
     * Type "DETAIL" opens the game's detail page. Any other type requests a launch URL when logged
     * in, or starts login otherwise.
     */
    internal fun onGameClick(view: View, uiCasinoData: UiCasinoEmGame, type: String) {
        if (type == "DETAIL") {
            val args = Bundle()
            args.putString("emCasinoGameLink", uiCasinoData.gameId)
            // The navigate listener is invoked with the tapped view, so the NavController is found
            // from that view.
            Navigation.createNavigateOnClickListener(R.id.navigate_to_game_detail, args).onClick(view)
        } else {
            if (SessionManager.getInstance().isLoggedIn()) {
                casinoViewModel.openGameUrl(uiCasinoData.gameId, product)
                // The title is kept for trackGameLaunch, which runs when the URL observer receives
                // the result.
                gameTitle = uiCasinoData.title
            } else {
                SignInUtils.getInstance()
                    .startLogin(requireActivity())
            }
        }
    }
}
