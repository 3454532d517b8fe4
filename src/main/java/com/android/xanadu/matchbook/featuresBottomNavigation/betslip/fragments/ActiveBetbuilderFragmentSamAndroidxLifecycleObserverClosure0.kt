/*
 * Wraps a one-argument function as an androidx Observer and passes each value it receives straight
 * to that function. Equality and hash code are taken from the wrapped function, so two wrappers
 * around the same function match wherever observers are compared by equality.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.betslip.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ActiveBetbuilderFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    public override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    public override fun equals(other: Any?): Boolean {
        // A match requires an object that is both an Observer and a FunctionAdapter; any other
        // object is unequal.
        if (other is Observer<*> && other is FunctionAdapter)
            return this.getFunctionDelegate() == other.getFunctionDelegate()

        return false
    }

    /**
     * The hash code matches equals, since both use only the delegate function.
     */
    public override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    public override fun getFunctionDelegate(): Function<*> = function
}
