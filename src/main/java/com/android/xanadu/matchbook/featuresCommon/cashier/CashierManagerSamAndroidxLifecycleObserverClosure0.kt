/*
 * Adapts a plain function to LiveData's Observer, so it can be registered and later matched again
 * by the function it wraps.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a lifecycle Observer; equality follows the wrapped function
internal class CashierManagerSamAndroidxLifecycleObserverClosure0(private val function: (data: Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(data: Any?) {
        function(data)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares equal when both wrap equal
        // functions. hashCode uses the same function, so hashed lookups agree.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
