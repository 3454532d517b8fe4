/*
 * Adapts a one-argument function into a lifecycle Observer, so each value passed to onChanged goes
 * straight to that function.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CasinoPromoHeldFundsDetailFragmentSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, *>
): Observer<Any?> , FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two Observer adapters are equal when they expose the same function delegate, and hashCode
     * follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
