/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value straight to it.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import androidx.lifecycle.Observer

internal class AccountFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any) -> Unit) : Observer<Any>, kotlin.jvm.internal.FunctionAdapter {
    override fun onChanged(p0: Any) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
      return function
    }

    /**
     * Equality and hashing follow the wrapped function, so two wrappers around one function match
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            (functionDelegate == other.functionDelegate)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
