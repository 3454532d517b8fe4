/*
 * Shows the user's third-party integrations in a list fetched through a view model, and lets the
 * user unlink one or open its homepage. onViewCreated shows the progress bar, builds the adapter
 * with an empty list, subscribes to the integrations and unlink LiveData streams, then requests
 * the data. Each result is folded into an error branch or a success branch, and the list success
 * branch fills the adapter. A "CLICK" on an item fills a confirmation container, and tapping its
 * subtitle starts the unlink. Unlink success hides that container and reloads the list, and
 * binding is null outside the view lifecycle, so the handlers check it first.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.MBError
import com.android.sdk.model.ThirdPartyIntegrationUnlinkResponse
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentThirdPartyIntegrationBinding
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.data.IntegrationData
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.viewmodels.ThirdPartyIntegrationsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics

class ThirdPartyIntegrationsFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FragmentThirdPartyIntegrationBinding? = null
    private val viewModel: ThirdPartyIntegrationsViewModel by viewModels()
    /**
     * Built in setupRecyclerView, and the click listener reads the tapped item back from it by
     * position.
     */
    private var adapter: ThirdPartyIntegrationsAdapter? = null

    // Adds bottom spacing to every item except the last one
    inner class MarginItemDecoration(private val spaceSize: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val lastPosition = parent.getChildAdapterPosition(view)
            // With 3 items, positions 0 and 1 get spaceSize as bottom offset and position 2 gets
            // none; this reads binding, which holds because layout only runs while the view
            // exists.
            if (lastPosition != binding!!.recyclerView.adapter!!.itemCount - 1) {
                outRect.bottom = spaceSize
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentThirdPartyIntegrationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.ACCOUNT, MbTrackingBasics.ScreenName.ACCOUNT_THIRD_PARTY_INTEGRATIONS
        )

        // Each result handler hides this again, whether the request succeeded or failed.
        binding!!.progressBar.isVisible = true

        // The adapter must exist before results arrive, because showIntegrations uses
        // adapter?.setDataSet and would silently drop data while it is null.
        setupRecyclerView()
        observeViewModel()
        viewModel.getIntegrationsData()
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so delivery stops once the view is destroyed; Left carries
        // an MBError and Right carries the list.
        viewModel.observeIntegrations().observe(viewLifecycleOwner) { response ->
            response.fold(
                fnLeft = { mbError: MBError -> showIntegrationsError(mbError) },
                fnRight = { integrationData: List<IntegrationData> ->
                    showIntegrations(
                        integrationData
                    )
                }
            )
        }
        viewModel.observeUnlink().observe(viewLifecycleOwner) { response ->
            response.fold(
                fnLeft = { mbError: MBError -> showUnlinkError(mbError) },
                fnRight = { thirdPartyIntegrationUnlinkResponse: ThirdPartyIntegrationUnlinkResponse ->
                    onUnlinkSuccess(
                        thirdPartyIntegrationUnlinkResponse
                    )
                }
            )
        }

    }

    /**
     * Hides the confirmation container, then fetches the integrations again so the list reflects
     * the unlink.
     */
    private fun onUnlinkSuccess(thirdPartyIntegrationUnlinkResponse: ThirdPartyIntegrationUnlinkResponse) {
        binding?.let {
            it.progressBar.isVisible = false
            it.container.isVisible = false
        }
        viewModel.getIntegrationsData()
    }

    private fun showUnlinkError(mbError: MBError) {
        // Results can arrive after onDestroyView, when binding is null and there is no context for
        // error UI.
        if (context == null || binding == null) return
        UiErrorUtils.trackError(requireActivity(), mbError)
        binding!!.progressBar.isVisible = false
        UiErrorUtils.showError(requireActivity(), mbError)
    }

    private fun showIntegrations(data: List<IntegrationData>) {
        if (context == null || binding == null) return
        binding!!.progressBar.isVisible = false
        adapter?.setDataSet(data)
    }

    private fun showIntegrationsError(error: MBError) {
        if (context == null || binding == null) return
        binding!!.progressBar.isVisible = false
        UiErrorUtils.trackError(requireActivity(), error)
        UiErrorUtils.showError(requireActivity(), error)
    }

    private fun setupRecyclerView() {
        adapter = ThirdPartyIntegrationsAdapter(requireContext(), emptyList())

        adapter!!.setItemClickListener(object : ThirdPartyIntegrationsAdapter.ItemClickListener {
            // type selects the action; any string other than "CLICK" or "GO_TO_SITE" does nothing.
            override fun onItemClick(position: Int, type: String) {
                val data = adapter!!.getItem(position)
                when (type) {
                    "CLICK" -> {
                        binding!!.descriptionText.text =
                            DataUtils.toSpanned(getString(R.string.third_parties_description, data.name))
                        // These listeners are replaced on every click, so they always act on the
                        // most recently tapped item's id.
                        binding!!.subtitleText.setOnClickListener {
                            // Stays visible until observeUnlink delivers either an error or a
                            // success.
                            binding!!.progressBar.isVisible = true
                            viewModel.unlinkIntegration(data.id)
                        }
                        binding!!.titleText.setOnClickListener {
                            binding!!.container.isVisible = false
                        }
                        binding!!.container.isVisible = true
                    }

                    "GO_TO_SITE" -> {
                        val openBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(data.homepageUri))
                        startActivity(openBrowserIntent)
                    }
                }
            }
        })

        binding!!.recyclerView.apply {
            setHasFixedSize(true)
            val itemPadding = resources.getDimensionPixelSize(R.dimen.default_padding_small)
            addItemDecoration(MarginItemDecoration(itemPadding))
            val manager = LinearLayoutManager(requireActivity())
            layoutManager = manager
            // The qualified this is needed because inside apply the bare name adapter refers to
            // the RecyclerView's own property.
            adapter = this@ThirdPartyIntegrationsFragment.adapter
        }
    }
}
