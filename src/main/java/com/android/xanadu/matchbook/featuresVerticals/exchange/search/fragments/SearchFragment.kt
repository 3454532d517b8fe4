/*
 * Shows a search screen: typed text of three or more characters is passed to SearchViewModel, and
 * the Either results it posts through LiveData are converted and shown in a ListView, or an
 * empty-state text when nothing matched. Tapping a result sends a tracking event and asks the same
 * view model for the event by id. A successful lookup is turned into a ListItem, handed to the
 * activity-scoped SharedViewModel, and this screen is popped. The close button, back press and a
 * found event each hide the keyboard and navigate up. Binding and adapter are set in onCreateView
 * and onViewCreated, before any listener or observer is attached.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.search.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.EventSearch
import com.android.sdk.model.ListItem
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.sportEventsData.SportEvent
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSearchBinding
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.search.adapters.FilteredResultsAdapter
import com.android.xanadu.matchbook.featuresVerticals.exchange.search.data.Converters
import com.android.xanadu.matchbook.featuresVerticals.exchange.search.viewmodels.SearchViewModel
import com.android.xanadu.matchbook.featuresVerticals.exchange.viewmodels.SharedViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.BaseBottomTabFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import java.util.HashMap

class SearchFragment : BaseBottomTabFragment() {
    private lateinit var binding: FragmentSearchBinding
    private lateinit var resultsAdapter: FilteredResultsAdapter
    /**
     * Last text that actually started a search; input shorter than three characters leaves it
     * unchanged. It is passed to the adapter with each result set and sent in the tracking event.
     */
    private var query: String = ""
    private val searchViewModel: SearchViewModel by viewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Result from the most recent list tap; it is read only inside onItemClicked.
     */
    private var selectedResult: EventSearch.Result? = null
    private lateinit var closeButton: ImageView

    private fun onSearchError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
    }

    /**
     * Converts API results to UI results and shows either the list or the empty-state text, never
     * both.
     */
    private fun onSearchSuccess(searchResultList: EventSearch) {
        val filteredResults = Converters.getInstance().fromApiSearchResultsToUISearchResults(searchResultList.results)

        if (filteredResults.isEmpty()) {
            binding.textView.visibility = View.VISIBLE
            binding.listView.visibility = View.GONE
        } else {
            binding.textView.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
        }

        resultsAdapter.updateResults(filteredResults, query)
    }

    /**
     * Callers only pass text of three or more characters, so the blank branch is reached by
     * whitespace such as "   ", which hides both views and clears the adapter instead of querying.
     */
    private fun handleSequentialSearch(query: String) {
        if (query.isBlank()) {
            binding.textView.visibility = View.GONE
            binding.listView.visibility = View.GONE
            resultsAdapter.updateResults(emptyList(), query)
            return
        }

        searchViewModel.fetchSearchResults(query)
    }

    private fun onCloseButtonClick(view: View) {
        UiUtils.hideKeyboard(requireActivity())
        val navController = findNavController()
        navController.navigateUp()
    }

    private fun handleSportEventResult(result: Either<MBError, SportEvent>) {
        result.fold({ error -> handleSportEventError(error) }, { data -> handleSportEventSuccess(data) })
    }

    private fun handleSportEventSuccess(data: SportEvent) {
        // Only the first returned event is used; an empty event list is shown as a generic red
        // error snackbar.
        if (data.events.isNotEmpty()) {
            val listItem = ListItem().apply {
                name = data.events[0].name
                this.data = data.events[0].urlName.data
                path = listOf(data.events[0].urlName.data)
                eventId = data.events[0].id
            }
            // The SharedViewModel is activity-scoped, so the ListItem outlives this fragment after
            // navigateUp pops it.
            sharedViewModel.navigateTo(listItem)

            val navController = findNavController()
            navController.navigateUp()

        } else {
            UiUtils.showSnackbar(
                requireActivity(),
                null,
                getString(R.string.error), "", "red"
            ).show()
        }
    }

    /**
     * Reports the error through UiErrorUtils and also shows the same generic snackbar used for an
     * empty event list.
     */
    private fun handleSportEventError(error: MBError) {
        UiErrorUtils.showError(context, error)
        UiUtils.showSnackbar(
            requireActivity(),
            null,
            getString(R.string.error), "", "red"
        ).show()
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // Runs whenever the search view gains focus, including the requestFocus call at the
            // end of onViewCreated.
            UiUtils.toggleKeyboard(requireContext())
        }
    }

    private fun onItemClicked(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedResult = resultsAdapter.getItem(position)
        try {
            selectedResult?.let {
                // Only results whose deviceplatform is empty, compared ignoring case, are acted
                // on; any other tap does nothing.
                if (it.deviceplatform.equals("", true)) {
                    val sport = try {
                        // first throws NoSuchElementException when no category has type SPORT,
                        // ignoring case; that is caught so the tracking category becomes "".
                        it.categories.first { categoryItem ->
                            categoryItem.type.equals(
                                "SPORT",
                                true
                            )
                        }.urlName
                    } catch (e: Exception) {
                        Log.d("SEARCH", e.localizedMessage ?: "")
                        ""
                    }

                    MbTrackingBasics.getInstance().sendEvent(
                        MbTrackingBasics.EventNames.SEARCH,
                        HashMap<MbTrackingBasics.EventFieldsNames, Any?>().apply {
                            put(MbTrackingBasics.EventFieldsNames.SEARCH_QUERY, query)
                            put(MbTrackingBasics.EventFieldsNames.SEARCH_TYPE, "exchange")
                            put(MbTrackingBasics.EventFieldsNames.SEARCH_NAME, it.name)
                            put(MbTrackingBasics.EventFieldsNames.SEARCH_CATEGORY, sport)
                        }
                    )

                    UiUtils.hideKeyboard(requireActivity())
                    // The answer arrives through getEventLiveDataView and is handled by
                    // handleSportEventResult.
                    searchViewModel.getEventById(it.id, "EXCHANGE")
                }
            }
        } catch (ex: Exception) {
            Log.d("SEARCH", ex.localizedMessage ?: "")
        }
    }

    private fun handleSearchResult(result: Either<MBError, EventSearch>) {
        result.fold({ error -> onSearchError(error) }, { data -> onSearchSuccess(data) })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.SEARCH,
            MbTrackingBasics.ScreenName.SEARCH
        )

        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val toolbar = (requireActivity() as VerticalExchangeActivity).getToolbar()
        val title = getString(R.string.search)
        setUpToolbar(toolbar, title, true, false, null)
        // Clearing the text on every resume fires onQueryTextChange with "", which is under three
        // characters, so no search starts, but the old results stay listed.
        binding.searchView.setQuery("", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        resultsAdapter = FilteredResultsAdapter(requireContext())
        // The close button is looked up by appcompat's own view id and set visible;
        // onQueryTextChange sets it visible again after each edit.
        closeButton =
            binding.searchView.findViewById(androidx.appcompat.R.id.search_close_btn)
        closeButton.setVisibility(View.VISIBLE)
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCloseButtonClick(v)
            }
        })
        // A search is only started once at least three characters are entered
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                if (s != null && s.length >= 3) {
                    query = s
                    handleSequentialSearch(query)
                }

                // Returning false leaves SearchView free to run its default action as well.
                return false
            }

            override fun onQueryTextChange(s: String?): Boolean {
                if (s != null && s.length >= 3) {
                    query = s
                    handleSequentialSearch(query)
                }

                // Runs for every change, including the short ones that start no search.
                closeButton.setVisibility(View.VISIBLE)
                return false
            }
        })
        binding.listView.adapter = resultsAdapter
        binding.listView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, itemView, position, id -> onItemClicked(parent, itemView, position, id) }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed,
        // while the view model outlives the view.
        searchViewModel.getSearchResultsLiveData().observe(
            viewLifecycleOwner,
            { result -> handleSearchResult(result) })

        searchViewModel.getEventLiveDataView().observe(
            viewLifecycleOwner,
            { result -> handleSportEventResult(result) })

        binding.searchView.setOnQueryTextFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                onFocusChanged(view, hasFocus)
            }
        })
        // Triggers onFocusChanged, which toggles the soft keyboard as the screen opens.
        binding.searchView.requestFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as owner, so it is only active while the
        // fragment is started; exceptions from hiding the keyboard or finding the NavController
        // are swallowed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    UiUtils.hideKeyboard(requireActivity())
                    val navController = findNavController()
                    navController.navigateUp()
                } catch (_: Exception) {
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
