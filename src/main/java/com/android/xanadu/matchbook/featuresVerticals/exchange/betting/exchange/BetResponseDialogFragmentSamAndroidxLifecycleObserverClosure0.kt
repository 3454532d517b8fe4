/*
 * Adapts a function that takes a nullable BetResponse to the androidx Observer interface, passing
 * each emitted value straight to that function.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a lambda as a LiveData Observer; equality follows the wrapped function.
internal class BetResponseDialogFragmentSamAndroidxLifecycleObserverClosure0(private val function: (t: BetResponse?) -> Unit) : Observer<BetResponse?>, FunctionAdapter {

    override fun onChanged(betResponse: BetResponse?) {
        function(betResponse)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Any Observer that is also a FunctionAdapter counts as equal when it wraps an equal function,
     * so an adapter rebuilt from the same lambda matches this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the wrapped function so that equal adapters hash alike, as equals requires.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
