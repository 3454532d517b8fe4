/*
 * Runs a casino game search screen. Text of three or more characters is sent to the view model,
 * and the results observer turns each response into a header row plus one grid cell per game.
 * Tapping a game does one of two things: it starts login, or it asks the view model for a launch
 * URL. A second observer then opens that URL in the web view activity, or it routes a
 * reality-check error to a dialog. `trackingSource` is set on the tap and read when the launch
 * succeeds, so the two observers share it.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.FragmentEmSearchBinding
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.EmCasinoWebViewActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search.adapter.CasinoSearchAdapter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search.viewmodels.SearchViewModel
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoEmSearchRow
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmHeader
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmItem
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.tracking.matchbook.trackGameLaunch
import com.google.android.material.appbar.MaterialToolbar

class SearchFragment : BaseBottomTabFragment() {

    /**
     * Created in onViewCreated and read with `!!` by the observers and the span lookup. LiveData
     * delivers results only once the view lifecycle is started, which is after this is assigned.
     */
    private var adapter: CasinoSearchAdapter? = null
    /**
     * Holds the last text of at least three characters that was sent to `fetchSearchResults`.
     */
    private var query: String = ""
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Set in onCreateView; all later uses dereference it with `!!`.
     */
    private var binding: FragmentEmSearchBinding? = null

    /**
     * Holds the title of the tapped game until a successful launch is tracked, then goes back to
     * "none".
     */
    private var trackingSource: String = "none"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing `false` leaves attaching the root view to the fragment framework.
        binding = FragmentEmSearchBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.requireInstance().trackScreen(
            MbTrackingBasics.ScreenClass.SEARCH,
            MbTrackingBasics.ScreenName.SEARCH
        )
        // Runs on every resume, so the host activity's toolbar gets the search title back after
        // returning from another screen.
        setupToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The background follows the host activity type, and any other host gets the casino
        // background.
        val drawable = when (requireActivity()) {
            is VerticalCasinoEveryMatrixActivity -> R.drawable.casino_background
            is VerticalCasinoEveryMatrixLiveActivity -> R.drawable.vertical_live_background
            is VerticalVirtualsEveryMatrixActivity -> R.drawable.virtuals_background
            else -> R.drawable.casino_background
        }
        binding!!.rootFrame.background = ContextCompat.getDrawable(requireContext(), drawable)

        //handle result
        viewModel.searchResults.observe(viewLifecycleOwner) { result ->
            result.fold({ error ->
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.progressBar.visibility = View.GONE

                // The API error text is only logged; the user sees an empty result.
                val apiError = error.apiError
                Log.d("Test", apiError?.errorStringResponse ?: "no api error")

                val newList = mutableListOf<UICasinoEmSearchRow>()
                // On failure the grid shows just the header with a total of 0, which replaces any
                // earlier results.
                newList.add(UiCasinoEmHeader(getString(R.string.casino_search_title), 0))
                adapter!!.updateSearchResults(newList)

            }, { search ->
                binding!!.recyclerView.visibility = View.VISIBLE
                binding!!.progressBar.visibility = View.GONE

                val newList = mutableListOf<UICasinoEmSearchRow>()
                // The header count comes from `search.total`, not from the number of rows built
                // below.
                newList.add(
                    UiCasinoEmHeader(
                        getString(R.string.casino_search_title),
                        search.total
                    )
                )

                // The last argument alternates with position: index 0 gives true, index 1 false,
                // index 2 true, and so on.
                search.results.forEachIndexed { index, searchResult ->
                    newList.add(
                        UiCasinoEmItem(
                            searchResult.gameid,
                            searchResult.gamename,
                            searchResult.gameicon,
                            searchResult.provider,
                            index % 2 == 0
                        )
                    )
                }

                adapter!!.updateSearchResults(newList)
            })
        }

        //handle search action
        setupSearchView(binding!!)

        //setup grid
        val layoutManager = GridLayoutManager(requireContext(), 2)
        adapter = CasinoSearchAdapter(ArrayList(), requireContext())
        // The grid has two columns. Header rows (view type 0) take both; game rows take one, so
        // games fill the rows after the header in pairs.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val adapter = this@SearchFragment.adapter!!
                // view type 0 is the header row, which spans the full width
                if (adapter.getItemViewType(position) == 0)
                    return 2
                return 1
            }
        }

        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter

        adapter!!.setItemClickListener(object : CasinoSearchAdapter.ItemClickListener {
            override fun onItemClick(view: View, item: UiCasinoEmItem, type: String) {

                UiUtils.hideKeyboard(activity)
                // Logged-out users are sent to login instead, and `trackingSource` stays
                // unchanged.
                if (SessionManager.getInstance().isLoggedIn()) {
                    trackingSource = item.title
                    viewModel.getGameOpenUrForSearch(item.gameId)
                } else
                    SignInUtils.getInstance().startLogin(requireActivity())
            }
        })

        //open event result
        viewModel.gameOpenUrl.observe(viewLifecycleOwner) { result ->
            result.fold({ error ->
                val message = UiErrorUtils.getErrorMessage(error)

                // A reality-check error is found by a case-insensitive substring match against a
                // localized string, and it opens the reality-check dialog with the argument
                // "POST".
                if (message.contains(getString(R.string.casino_reality_check), true)) {
                    val action = SearchFragmentDirections.actionCasinoSearchFragmentToEmRealityCheckDialogFragment("POST")
                    NavHostFragment.findNavController(this).navigate(action)
                } else {
                    // Any other error is reported twice: once through `showError` and once as a
                    // dialog.
                    UiErrorUtils.showError(requireContext(), error)
                    UiErrorUtils.showErrorDialog(requireContext(), error)
                }

            }, { gameOpen ->
                trackGameLaunch(trackingSource)
                // The casino lobby and cashier parameters are appended after `launchUrl`, each one
                // preceded by '&'.
                val url =
                    "${gameOpen.launchUrl}&${AppConfigAndConst.casinoLobbyUrlParam}&${AppConfigAndConst.cashierUrlParam}"
                val intent = Intent(requireActivity(), EmCasinoWebViewActivity::class.java).apply {
                    putExtra("EXTRA_GAME_URL", url)
                }

                // Cleared before leaving, so a later launch without a new tap is tracked as
                // "none".
                trackingSource = "none"
                startActivity(intent)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Handle back navigation logic
                    try{
                        //get rid of keyboard
                        UiUtils.hideKeyboard(requireActivity())

                        // Any exception from hiding the keyboard or popping the back stack is
                        // swallowed, so the back press then leaves the screen in place.
                        NavHostFragment.findNavController(this@SearchFragment).popBackStack()
                    }
                    catch (e: Exception){}
                }
            })
    }

    /**
     * Sets up search on text change and on submit. Both paths use the same three-character minimum
     * and return false, so the `SearchView` keeps its default handling.
     */
    private fun setupSearchView(binding: FragmentEmSearchBinding) {
        binding.searchView.queryHint = getString(R.string.search_in_events_and_markets)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                if (query != null) {
                    // A submit repeats a fetch for text that `onQueryTextChange` already sent,
                    // since typing it fired that listener first.
                    if (query.length >= 3) {
                        this@SearchFragment.query = query
                        binding.progressBar.visibility = View.VISIBLE

                        viewModel.fetchSearchResults(this@SearchFragment.query)
                    }
                }

                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                if (newText != null) {
                    // One or two characters trigger no fetch, so the previous results stay on
                    // screen.
                    if (newText.length >= 3) {
                        this@SearchFragment.query = newText
                        binding.progressBar.visibility = View.VISIBLE

                        viewModel.fetchSearchResults(this@SearchFragment.query)
                    }

                    // Clearing the field removes every row, header included.
                    if (newText.isEmpty()) {
                        adapter?.updateSearchResults(ArrayList())
                    }
                }

                return false
            }
        })

        // Gaining focus calls `toggleKeyboard`; losing focus does nothing here.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                UiUtils.toggleKeyboard(requireContext())
            }
        }

        // Requesting focus fires the listener above, so the keyboard is toggled as soon as the
        // screen opens.
        binding.searchView.requestFocus()
    }

    /**
     * Tries each known host activity cast in turn and falls through on the exception a failed cast
     * throws. A host that is none of the three makes the last cast throw out of `onResume`.
     */
    private fun setupToolbar() {
        var toolbar: MaterialToolbar
        //Setup toolbar
        try{
            toolbar = (requireActivity() as VerticalCasinoEveryMatrixActivity).getToolbar()
        }
        catch (e: Exception){
            try{
                toolbar = (requireActivity() as VerticalCasinoEveryMatrixLiveActivity).getToolbar()
            }
            catch (e: Exception){
                toolbar = (requireActivity() as VerticalVirtualsEveryMatrixActivity).getToolbar()
            }
        }
        // `setUpToolbar` is inherited from `BaseBottomTabFragment` and receives the toolbar found
        // above.
        setUpToolbar(toolbar, getString(R.string.search), true, true, null)
    }
}
