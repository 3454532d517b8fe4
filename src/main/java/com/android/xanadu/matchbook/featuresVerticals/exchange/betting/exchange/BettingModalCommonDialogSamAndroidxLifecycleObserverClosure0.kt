/*
 * Adapts a function that takes T to the androidx Observer interface, passing each emitted value
 * straight to that function.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting.exchange

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a lambda as a LiveData Observer; equality follows the wrapped function.
internal class BettingModalCommonDialogSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(betMatched: T) {
        function(betMatched)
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

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

}
