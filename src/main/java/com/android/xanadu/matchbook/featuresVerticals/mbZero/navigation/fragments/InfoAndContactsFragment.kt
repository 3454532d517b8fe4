/*
 * Lists the help and learning contentlets and offers a contact button. onViewCreated sets up the
 * list and button, observes the NavigationViewModel's contentlets, and only then asks it to load
 * them. Each result hides the progress bar and either shows the error or installs a fresh adapter.
 * The adapter's item clicks navigate to the CMS web view. The view binding exists from
 * onCreateView to onDestroyView and is null outside that span.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.databinding.FragmentVerticalMenuInfoAndContactsBinding
import com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.viewmodels.NavigationViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.adapters.helpAndLearning.HLAdapter
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.zendesk.ZendeskManager

/**
 * The "info and contacts" tab of the vertical menus (MB Zero, casino): the help and learning
 * contentlets, each opening its CMS page, and a button to contact support.
 */
class InfoAndContactsFragment : Fragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but is not shared with other
     * screens.
     */
    private val navigationViewModel: NavigationViewModel by viewModels()
    private var binding: FragmentVerticalMenuInfoAndContactsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVerticalMenuInfoAndContactsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be released while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.contactsList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.contactsButton.setOnClickListener {
            // Opens support through ZendeskManager, passing the host activity.
            ZendeskManager.requireInstance().startSdk(requireActivity())
        }
        // Bound to the view lifecycle, so the observer stops with the view; every later emission
        // builds a new adapter that replaces the previous one.
        navigationViewModel.getContentlets().observe(viewLifecycleOwner) { either ->
            binding?.progressBar?.visibility = View.GONE
            either.fold(
                { error -> UiErrorUtils.showError(requireContext(), error) },
                { helpAndLearning ->
                    val adapter = HLAdapter(requireContext(), helpAndLearning.contentlets.toMutableList())
                    // Reads the clicked item from the adapter's own list, a mutable copy of the
                    // contentlets, and navigates with its urlTitle.
                    adapter.setItemClickListener(object : HLAdapter.ItemClickListener {
                        override fun onItemClick(position: Int) {
                            val contentlet = adapter.getItems()[position]
                            NavHostFragment.findNavController(this@InfoAndContactsFragment)
                                .navigate(NavContainerFragmentDirections.actionToCmsWebView(contentlet.urlTitle))
                        }
                    })
                    binding?.contactsList?.adapter = adapter
                }
            )
        }
        navigationViewModel.loadContentlets()
    }
}
