/*
 * Holds one SDK transaction alongside its formatted display strings. Equality, hashing and the
 * string form use only the wrapped transaction, so the strings can be reassigned without changing
 * identity.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel

import com.android.sdk.model.Transactions

class UITransaction (
    val transaction: Transactions.Transaction
) {
    var description: String = ""
    var type: String = ""
    var date: String = ""
    var balance: String = ""
    var currency: String = ""
    var amount: String = ""
    var reference: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UITransaction) return false

        // None of the display strings take part in the comparison.
        if (transaction != other.transaction) return false

        return true
    }

    override fun hashCode(): Int {
        return transaction.hashCode()
    }

    override fun toString(): String {
        return "UITransaction(transaction=$transaction)"
    }
}
