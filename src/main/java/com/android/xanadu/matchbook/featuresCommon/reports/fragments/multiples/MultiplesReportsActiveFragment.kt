/*
 * Shows the user's active multiples as a list, or a "not available" layout when the configuration
 * manager has no multiples configuration. onCreateView decides which of the two bindings to
 * inflate. onViewCreated starts observing the view model's active multiples LiveData and then asks
 * it to fetch. Each result is folded into either an error display or a fresh list adapter. Every
 * resume records a screen-tracking event and an analytics tab event, and both bindings are cleared
 * when the view is destroyed.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments.multiples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.multiples.MultiplesReportActiveOrSettledResponse
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.databinding.FragmentMultiplesNotAvailableBinding
import com.android.xanadu.matchbook.databinding.FragmentReportsMultiplesActiveContentBinding
import com.android.xanadu.matchbook.featuresCommon.reports.adapters.multiples.RecyclerMultiplesReportsAdapter
import com.android.xanadu.matchbook.featuresCommon.reports.viewmodels.MultiplesReportsViewModel
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics

class MultiplesReportsActiveFragment : Fragment() {

    companion object {
        /**
         * The instance gets an empty arguments Bundle, so it carries no parameters.
         */
        fun newInstance(): Fragment = MultiplesReportsActiveFragment().apply {
            arguments = Bundle()
        }
    }

    private val viewModel: MultiplesReportsViewModel by viewModels()
    /**
     * While a view exists, at most one of these two bindings is non-null, depending on the
     * configuration check in onCreateView.
     */
    private var notAvailableBinding: FragmentMultiplesNotAvailableBinding? = null
    private var contentBinding: FragmentReportsMultiplesActiveContentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val multiplesConfiguration = ConfigurationsManager.getInstance().multiplesConfiguration

        // The check runs once for each view creation, so a configuration that appears later takes
        // effect only when the view is recreated.
        return if (multiplesConfiguration != null) {

            contentBinding = FragmentReportsMultiplesActiveContentBinding.inflate(inflater, container, false).apply {
                list.setHasFixedSize(true)
                list.layoutManager = LinearLayoutManager(requireActivity())
            }

            contentBinding?.root
        } else {
            notAvailableBinding = FragmentMultiplesNotAvailableBinding.inflate(inflater, container, false)
            notAvailableBinding?.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, showResponse finds contentBinding null and drops any result that arrives
        // late.
        contentBinding = null
        notAvailableBinding = null
    }

    override fun onResume() {
        super.onResume()

        // Failures in screen tracking are swallowed so they cannot interrupt resuming the
        // fragment.
        try {
            MbTrackingBasics.getInstance()
                .trackScreen(
                    MbTrackingBasics.ScreenClass.REPORTS,
                    MbTrackingBasics.ScreenName.REPORTS_ACTIVE_MULTIPLES
                )
        } catch (e1: java.lang.Exception) {
        }

        context?.let { MbAnalytics.logMultiplesReportsTabSelected(it, "active") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner so updates stop with the view. It is
        // registered before the fetch so the result is delivered.
        viewModel.activeMultiples.observe(viewLifecycleOwner, { handleEither(it) })
        viewModel.fetchActiveMultiples()
    }

    private fun handleEither(either: Either<MBError, MultiplesReportActiveOrSettledResponse>) {
        either.fold({ showError(it) }, { showResponse(it) })
    }

    private fun showError(it: MBError) {
        UiErrorUtils.showError(requireActivity(), it)
    }

    private fun showResponse(it: MultiplesReportActiveOrSettledResponse) {

        // This also covers the not-available layout: the fetch still runs there, but responses are
        // ignored, while errors are still shown.
        if (context == null || contentBinding == null) return

        contentBinding?.run {

            // The title view is visible only when the response holds no multiples.
            title.visibility = if (it.multiples.isEmpty()) View.VISIBLE else View.GONE

            val list = it.multiples

            // A new adapter is built for every response rather than updating the old one. The
            // "ACTIVE" string is passed through to the adapter unchanged.
            this.list.adapter =
                RecyclerMultiplesReportsAdapter(requireActivity(), list, "ACTIVE")
        }
    }
}
