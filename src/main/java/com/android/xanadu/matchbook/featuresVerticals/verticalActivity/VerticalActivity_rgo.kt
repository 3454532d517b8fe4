/*
 * Turns the view model's responsible-gambling request results into UI. observeRgoState must be
 * called to register both observers, with the activity as lifecycle owner. A null result is
 * ignored, and an error shows the standard error UI. A successful REVIEW acknowledgement opens the
 * account's RG page when logged in, or starts login otherwise, while a successful dismiss is only
 * logged.
 */
package com.android.xanadu.matchbook.featuresVerticals.verticalActivity

import android.content.Intent
import android.util.Log
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.signIn.SignInUtils
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager

fun VerticalActivity.observeRgoState() {
    with(verticalViewModel) {

        getRgoAcknowledgementResult()
            .observe(this@observeRgoState) {
                handleRgoResult(it)
            }

        rgoDismissLiveData
            .observe(this@observeRgoState) {
                handleRgoStatusResult(it)
            }

    }
}

/**
 * Handles results of the REVIEW acknowledgement posted from the responsible-gambling dialog.
 */
private fun VerticalActivity.handleRgoResult(result: Either<MBError, Void?>?) {

    result?.fold(
        { showRgoError(it) },
        { onRgoSuccess(it) }
    )
}

private fun VerticalActivity.showRgoError(error: MBError) {

    UiErrorUtils.showError(this, error)
}

private fun VerticalActivity.onRgoSuccess(ignore: Void?) {
    Log.d("Status", "SUCCESS")

    val session = SessionManager.getInstance()

    if (session.isLoggedIn()) {

        val intent = Intent(this, AccountActivity::class.java).apply {
            putExtra("VERTICAL", UiUtils.getVerticalOf(this@onRgoSuccess))
            putExtra("ACCOUNT_SUB_PAGE", "RgPage")
        }
        startActivity(intent)

    } else {

        SignInUtils
            .getInstance()
            .startLogin(this)
    }

}

/**
 * Handles results of the DISMISS posted from the responsible-gambling dialog.
 */
private fun VerticalActivity.handleRgoStatusResult(result: Either<MBError, Void?>?) {

    result?.fold(
        { showRgoStatusError(it) },
        { onRgoStatusSuccess(it) }
    )
}

private fun VerticalActivity.showRgoStatusError(error: MBError) {

    UiErrorUtils.showError(this, error)
}

private fun onRgoStatusSuccess(ignore: Void?) {
    Log.d("Status", "SUCCESS")
}
