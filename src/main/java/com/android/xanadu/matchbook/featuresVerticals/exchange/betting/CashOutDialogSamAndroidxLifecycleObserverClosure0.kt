/*
 * Wraps a Kotlin function as a LiveData Observer and hands each new value to it. Equality and hash
 * code come from the wrapped function, so two wrappers around the same function count as equal.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.betting

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CashOutDialogSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thatFunction = other as? FunctionAdapter
        // Null, or any object that is not both an Observer and a FunctionAdapter, is unequal.
        if (other is Observer<*> && thatFunction != null) {
            return getFunctionDelegate() == thatFunction.getFunctionDelegate()
        }

        return false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
