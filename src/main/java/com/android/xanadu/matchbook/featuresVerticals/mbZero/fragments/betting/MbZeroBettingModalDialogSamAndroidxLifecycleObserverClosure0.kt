/*
 * Wraps a one-argument function as a LiveData observer whose identity is taken from the wrapped
 * function.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer.
internal class MbZeroBettingModalDialogSamAndroidxLifecycleObserverClosure0 internal constructor(private val function: Function1<Any?, Unit>) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(p0: Any?) {
        // Passes each emitted value through unchanged, null included.
        function(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two adapters around the same function compare equal, and hashCode below follows the same
        // rule so hashed lookups agree.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
