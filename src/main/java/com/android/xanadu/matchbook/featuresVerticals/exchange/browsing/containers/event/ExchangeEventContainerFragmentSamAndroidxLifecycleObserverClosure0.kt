/*
 * Adapts a function into an androidx Observer, handing each value passed to onChanged directly to
 * that function.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers.event

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExchangeEventContainerFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(data: Any?) {
        function(data)
    }

    /**
     * Two wrappers are equal when they wrap the same function, and hashCode follows the same rule,
     * so they match as keys.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
