/*
 * Maps a proof-of-identity status and a proof-of-address status to the name of an upload flow,
 * either "hooyu" or "matchbook". The result comes from a single when over Pair values, with no
 * shared state and no required call order.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader

/**
 * Holds no state; its one function sits in the companion object, so callers invoke it without
 * creating an instance.
 */
class HooyuKYCUploaderUtils {

    companion object {

        // Picks the KYC upload flow from the proof-of-identity and proof-of-address statuses.
        fun resolveUploader(poiStatus: String, poaStatus: String): String {
            // Branches are compared with Pair equality, so both strings must match exactly, letter
            // case included; ("sent", "SENT") matches no branch and falls to else.
            return when (Pair(poiStatus, poaStatus)) {
                // These 32 branches cover every pairing of NOT_SENT, SENT, REJECTED, APPROVED,
                // RE_VERIFICATION_NEEDED and NOT_AVAILABLE, except the four where both sides are
                // APPROVED or NOT_AVAILABLE.
                Pair("NOT_SENT", "NOT_SENT") -> "hooyu"
                Pair("NOT_SENT", "SENT") -> "hooyu"
                Pair("NOT_SENT", "REJECTED") -> "hooyu"
                Pair("NOT_SENT", "APPROVED") -> "hooyu"
                Pair("NOT_SENT", "RE_VERIFICATION_NEEDED") -> "hooyu"
                Pair("NOT_SENT", "NOT_AVAILABLE") -> "hooyu"
                Pair("SENT", "NOT_SENT") -> "hooyu"
                Pair("SENT", "SENT") -> "hooyu"
                Pair("SENT", "REJECTED") -> "hooyu"
                Pair("SENT", "APPROVED") -> "hooyu"
                Pair("SENT", "RE_VERIFICATION_NEEDED") -> "hooyu"
                Pair("SENT", "NOT_AVAILABLE") -> "hooyu"
                Pair("REJECTED", "NOT_SENT") -> "hooyu"
                Pair("REJECTED", "SENT") -> "hooyu"
                Pair("REJECTED", "REJECTED") -> "hooyu"
                Pair("REJECTED", "APPROVED") -> "hooyu"
                Pair("REJECTED", "RE_VERIFICATION_NEEDED") -> "hooyu"
                Pair("REJECTED", "NOT_AVAILABLE") -> "hooyu"
                Pair("APPROVED", "NOT_SENT") -> "hooyu"
                Pair("APPROVED", "SENT") -> "hooyu"
                Pair("APPROVED", "REJECTED") -> "hooyu"
                Pair("APPROVED", "RE_VERIFICATION_NEEDED") -> "hooyu"
                Pair("RE_VERIFICATION_NEEDED", "NOT_SENT") -> "hooyu"
                Pair("RE_VERIFICATION_NEEDED", "SENT") -> "hooyu"
                Pair("RE_VERIFICATION_NEEDED", "REJECTED") -> "hooyu"
                Pair("RE_VERIFICATION_NEEDED", "APPROVED") -> "hooyu"
                Pair("RE_VERIFICATION_NEEDED", "RE_VERIFICATION_NEEDED") -> "hooyu"
                Pair("RE_VERIFICATION_NEEDED", "NOT_AVAILABLE") -> "hooyu"
                Pair("NOT_AVAILABLE", "NOT_SENT") -> "hooyu"
                Pair("NOT_AVAILABLE", "SENT") -> "hooyu"
                Pair("NOT_AVAILABLE", "REJECTED") -> "hooyu"
                Pair("NOT_AVAILABLE", "RE_VERIFICATION_NEEDED") -> "hooyu"
                // Every branch from here on returns "matchbook", the same as else. They cover any
                // pair with ADDITIONAL_DOCS on either side, plus the four APPROVED/NOT_AVAILABLE
                // pairings, so removing them would leave every result unchanged.
                Pair("NOT_SENT", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("SENT", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("REJECTED", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("APPROVED", "APPROVED") -> "matchbook"
                Pair("APPROVED", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("APPROVED", "NOT_AVAILABLE") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "NOT_SENT") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "SENT") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "REJECTED") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "APPROVED") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "RE_VERIFICATION_NEEDED") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "NOT_AVAILABLE") -> "matchbook"
                Pair("ADDITIONAL_DOCS", "NOT_AVAILABLE") -> "matchbook"
                Pair("RE_VERIFICATION_NEEDED", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("NOT_AVAILABLE", "APPROVED") -> "matchbook"
                Pair("NOT_AVAILABLE", "ADDITIONAL_DOCS") -> "matchbook"
                Pair("NOT_AVAILABLE", "NOT_AVAILABLE") -> "matchbook"
                else -> "matchbook"
            }
        }

    }


}
