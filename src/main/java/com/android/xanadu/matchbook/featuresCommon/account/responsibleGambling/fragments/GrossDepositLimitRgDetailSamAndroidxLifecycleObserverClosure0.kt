/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around one function compare equal and
 * hash alike.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class GrossDepositLimitRgDetailSamAndroidxLifecycleObserverClosure0(
    private val function: Function1<Any?, kotlin.Unit>
) : Observer<Any>, FunctionAdapter {

    override fun onChanged(p0: Any) = function(p0)
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter can be equal, not only this
        // class.
        return if(other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
