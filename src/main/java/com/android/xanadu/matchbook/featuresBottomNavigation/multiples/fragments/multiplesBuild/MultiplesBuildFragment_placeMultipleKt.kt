/*
 * Places a multiple bet from the build screen and reacts to the outcome. A confirm tap disables
 * the button, sets the view model's submitting flag and calls requestMargins. sendMultiplesRequest
 * builds a post request from the stake field, a margin's odds, the permutation and each selection,
 * then hands it to the view model. observePlaceResult routes the view model's submitResult to an
 * error or a success handler. Both handlers act only while the submitting flag is still set.
 * Success clears the runners, shows a stake snackbar and resets the UI, while failure shows the
 * error and re-enables the button.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.android.sdk.event.EventUtils
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.sdk.model.multiples.MultiplesMargin
import com.android.sdk.model.multiples.MultiplesPostRequest
import com.android.sdk.model.multiples.MultiplesResponse
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.featuresBottomNavigation.multiples.utils.MultiplesManager
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.featuresVerticals.shared.DataUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.snackbar.Snackbar

/**
 * Enables or disables the placing of the multiple.
 *
 * @param enable Whether to enable or disable the placing of multiple.
 */
fun MultiplesBuildFragment.setPlaceButtonEnabled(enable: Boolean) {
    // The listener is attached only when the button is enabled and is removed when it is disabled,
    // so a disabled button holds no click handler.
    if (enable) {
        contentBinding!!.confirmButton.isEnabled = true
        contentBinding!!.confirmButton.setOnClickListener(View.OnClickListener { v ->
            onPlaceButtonClicked(
                v
            )
        })
    } else {
        contentBinding!!.confirmButton.isEnabled = false
        contentBinding!!.confirmButton.setOnClickListener(null)
    }
}

/**
 * Called when the place bet button is clicked.
 *
 * @param v The clicked view.
 */
private fun MultiplesBuildFragment.onPlaceButtonClicked(v: View) {
    // The button is disabled first so a second tap cannot start another submission while this one
    // is pending. The submitting flag set next is what both result handlers check before they act.
    setPlaceButtonEnabled(false)
    viewModel.setSubmitting(true)
    requestMargins()
}


/**
 * Show a Snackbar notifying the user of any stake that has been confirmed.
 *
 * @param view  A view to anchor the Snackbar to.
 * @param stake The stake that was confirmed.
 * @return A reference to the snackbar.
 */
@SuppressLint("InflateParams")
fun MultiplesBuildFragment.showStakeSnackbar(view: View?, stake: String): Snackbar {
    val snackbar: Snackbar
    // The anchor is picked in this order: the given view, then the anchor view of either vertical
    // activity, then the activity's content root, which is used without an anchor.
    if (view != null) {
        snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
        snackbar.setAnchorView(view)
    } else if (requireActivity() is VerticalExchangeActivity) {
        val anchorView = (requireActivity() as VerticalExchangeActivity).getAnchorView()
        snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_SHORT)
        snackbar.setAnchorView(anchorView)
    } else if (requireActivity() is VerticalMbZeroActivity) {
        val anchorView = (requireActivity() as VerticalMbZeroActivity).getAnchorView()
        snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_SHORT)
        snackbar.setAnchorView(anchorView)
    } else {
        val content = requireActivity().findViewById<View>(android.R.id.content)
        snackbar = Snackbar.make(content, "", Snackbar.LENGTH_SHORT)
    }
    // The custom layout goes in at index 0 of the snackbar's own layout. Because the snackbar was
    // made with an empty message, the custom text view is what shows the stake.
    @SuppressLint("InflateParams") val customView = LayoutInflater.from(activity)
        .inflate(R.layout.layout, null)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    snackbarLayout.addView(customView, 0)
    (customView.findViewById<View>(R.id.snackbar_text) as TextView).text = stake
    return snackbar
}
/**
 * Observes the place result.
 */
fun MultiplesBuildFragment.observePlaceResult() {
    // The observer is bound to the view's lifecycle, so results are delivered only while the
    // fragment's view exists. The cast to the error/response pair is unchecked.
    viewModel.submitResult.observe(viewLifecycleOwner, Observer { either -> onPlaceResult(
        either as Either<MBError, MultiplesResponse>
    ) })
}

/**
 * Called when the place result has come back.
 *
 * @param either The place result.
 */
private fun MultiplesBuildFragment.onPlaceResult(either: Either<MBError, MultiplesResponse>) {
    // fold passes the error side to onPlaceError and the response side to onPlaceSuccess.
    either.fold(
        { it: MBError -> onPlaceError(it) },  // Error
        { it: MultiplesResponse -> onPlaceSuccess(it) } // Success
    )
}

/**
 * Called when the place failed.
 *
 * @param it The error.
 */
private fun MultiplesBuildFragment.onPlaceError(it: MBError) {
    // The error is shown even when no submission is pending. Only the screen reset below depends
    // on the submitting flag.
    UiErrorUtils.showError(requireActivity(), it as MBError?)
    // If contentBinding or permutation is null, a !! below throws. The exception is swallowed
    // here, which also skips the analytics call.
    try {
        if (viewModel.isSubmitting) {
            viewModel.setSubmitting(false)
            contentBinding!!.confirmButton.isEnabled = true
            setErrorVisible(true)
            contentBinding!!.warningText.text = UiErrorUtils.getErrorMessage(it)
            setPlaceButtonEnabled(true)
            // The failure is logged with the raw stake text from the input field and the same
            // error message that is shown in the warning text.
            MbAnalytics.logMultipleSubmitted(
                activity,
                permutation!!.permutationType,
                odds.toString(),
                DataUtils.getTextOrEmpty(contentBinding!!.inputField),
                false,
                UiErrorUtils.getErrorMessage(it)
            )
        }
    } catch (e: Exception) { // Errors while updating the UI are ignored
    }
}

/**
 * Called when the multiple was successfully placed.
 *
 * @param it The multiple.
 */
private fun MultiplesBuildFragment.onPlaceSuccess(it: MultiplesResponse) {
    // The flag is cleared before anything else. A repeated delivery of the same result therefore
    // finds it false and does nothing.
    if (viewModel.isSubmitting) {
        viewModel.setSubmitting(false)

        // Reset the runners
        if (adapter != null) {
            // Passing an empty map empties the adapter's runner list.
            adapter!!.updateRunners(linkedMapOf())

            // Clear the runners for the next multiple
            MultiplesManager.getInstance().commitRunners()
        }
        // When no active runners remain, the value text is hidden and the state is refreshed.
        // Otherwise the add button is shown for the remaining runners.
        if (MultiplesManager.getInstance().getActiveRunners().isEmpty()) {
            contentBinding!!.valueOneText.visibility = View.GONE
            updateMultiplesState()
        } else {
            showAddButton()
        }
        // The confirmation is anchored to the divider, and the stake is formatted in the session's
        // currency.
        showStakeSnackbar(
            contentBinding!!.divider,
            FormatUtils.formatCurrency(
                SessionManager.getInstance().getCurrency(),
                it.stake
            )
        ).show()
        EventUtils.postMultiplesPlacedEvent()

        // Info box
        reloadSelections(false)

        // Clear the selected bonus
        updateBonusUi(null)
        // Clearing the selection and re-enabling the button leave the screen ready for the next
        // multiple.
        viewModel.clearSelection()
        setPlaceButtonEnabled(true)
        // This log uses the permutation, odds and stake from the response, not from the input
        // field.
        MbAnalytics.logMultipleSubmitted(
            activity,
            it.permutationType,
            it.odds.toString(),
            it.stake.toString(),
            true,
            ""
        )
    }
}

/**
 * Sends a request to place a multiples.
 * @param margin The best margin.
 */
fun MultiplesBuildFragment.sendMultiplesRequest(margin: MultiplesMargin) {
    // With no permutation or no selections, the method returns without building a request.
    if (permutation == null || selections.isEmpty()) {
        return
    }
    // An empty stake text clears the submitting flag, shows a red snackbar below the odds layout,
    // and sends no request.
    if (DataUtils.getTextOrEmpty(contentBinding!!.inputField)
            .equals("", ignoreCase = true)
    ) {
        viewModel.setSubmitting(false)
        UiUtils.showSnackbar(
            requireActivity(),
            contentBinding!!.oddsLayout,
            getString(R.string.empty_stake),
            "",
            "red"
        ).show()
        return
    }
    val multiplesPostRequest = MultiplesPostRequest()
    // The stake is sent exactly as typed, so an entry of "10.50" goes out as "10.50".
    multiplesPostRequest.stake =
        DataUtils.getTextOrEmpty(contentBinding!!.inputField)
    // The request and every selection carry the same margin odds, always in decimal format.
    multiplesPostRequest.odds = margin.odds
    multiplesPostRequest.oddsType = "DECIMAL"
    multiplesPostRequest.permutationType = permutation!!.permutationType
    // Each key of selections becomes one selection, identified by its runner id. Its side comes
    // from the mapped value, and a null side throws at !!.
    for (selection in selections.keys) {
        val multiplesPostSelection = MultiplesPostRequest.Selection()
        multiplesPostSelection.odds = margin.odds
        multiplesPostSelection.runnerId = selection
        multiplesPostSelection.side = selections[selection]?.multipleSelectedSide!!
        multiplesPostRequest.selections.add(multiplesPostSelection)
    }

    // Bonus
    multiplesPostRequest.bonusId = viewModel.bonusId
    // The outcome comes back through submitResult, which observePlaceResult routes to the two
    // handlers above.
    viewModel.submitMultiple(multiplesPostRequest)
}
