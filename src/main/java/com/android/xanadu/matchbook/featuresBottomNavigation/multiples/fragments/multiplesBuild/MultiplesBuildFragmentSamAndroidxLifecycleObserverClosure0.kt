/*
 * Wraps a Kotlin function as a LiveData Observer that passes each changed value straight to it.
 * Equality and hash code come from the wrapped function, so any Observer that is also a
 * FunctionAdapter with an equal delegate counts as equal.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MultiplesBuildFragmentSamAndroidxLifecycleObserverClosure0 internal constructor(
    private val function: (value: Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        val thisFunction = getFunctionDelegate()
        val thatFunction = other.getFunctionDelegate()
        return thisFunction == thatFunction
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
