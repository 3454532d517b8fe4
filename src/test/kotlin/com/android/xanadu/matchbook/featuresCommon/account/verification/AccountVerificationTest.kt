/*
 * Opens the verification tab from the overview's editButton and waits until both document lines
 * show their verified strings. Proof of identity is expected to read
 * account_verification_data_valid_poi, and proof of address account_verification_data_valid. The
 * backend is started once for the class and stopped after it.
 */
package com.android.xanadu.matchbook.featuresCommon.account.verification

import android.view.View
import android.widget.TextView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppStart
import com.android.xanadu.matchbook.featuresCommon.account.AccountStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The overview's verification button opens the verification tab with the stand-in account's document status. */
@RunWith(RobolectricTestRunner::class)
class AccountVerificationTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = AppStart.startBackend()

        @AfterClass @JvmStatic
        fun stopBackend() = AppStart.stopBackend()
    }

    @Test
    fun verifiedDocumentsAreShownAsSuch() {
        val account = AccountStart.openAccount()
        AccountStart.shown(account).requireView().findViewById<View>(R.id.editButton).performClick()
        val page = AccountStart.pageAs<AccountVerificationFragment>(account).requireView()
        // Both texts are checked in one condition, so the wait ends only when both statuses have
        // loaded.
        AppStart.idleUntil {
            page.findViewById<TextView>(R.id.poiTextView).text.toString() == account.getString(R.string.account_verification_data_valid_poi) &&
                page.findViewById<TextView>(R.id.poaTextView).text.toString() == account.getString(R.string.account_verification_data_valid)
        }
    }
}
