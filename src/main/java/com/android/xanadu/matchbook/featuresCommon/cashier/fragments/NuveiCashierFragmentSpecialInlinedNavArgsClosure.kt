/*
 * Supplies the fragment's arguments Bundle when invoked; if the arguments are null, it throws
 * IllegalStateException naming the fragment.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NuveiCashierFragmentSpecialInlinedNavArgsClosure(
    private val fragment: Fragment
) : Lambda<Bundle>(0
), Function0<Bundle> {

    override fun invoke(): Bundle {
        val args = fragment.arguments
        return checkNotNull(args) {
            "Fragment $fragment has null arguments"
        }
    }

}
