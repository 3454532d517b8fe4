package config

import com.android.xanadu.matchbook.session.SessionManager

/**
 * Written from its caller (DialogManager): tells whether the user's KYC verification is under way
 * (cashier status "pending" or "verification-needed"), while which the PIN creation stays locked.
 */
object ConfigManager {
    /**
     * With no signed-in account the status is null, which matches neither value, so KYC reads as
     * inactive.
     */
    fun isKycActive(): Boolean =
        SessionManager.getInstance().getUserAccount()?.cashierStatusOrDefault.let {
            it == "pending" || it == "verification-needed"
        }
}
