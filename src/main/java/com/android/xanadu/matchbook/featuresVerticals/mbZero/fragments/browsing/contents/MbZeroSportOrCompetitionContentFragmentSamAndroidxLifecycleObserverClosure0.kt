/*
 * Wraps a one-argument function as a LiveData observer, and each onChanged passes the value
 * straight to that function.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a [Function1] to an [Observer]. */
internal class MbZeroSportOrCompetitionContentFragmentSamAndroidxLifecycleObserverClosure0 internal constructor(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false

        // Two wrappers around the same function compare equal and share a hash code, so any
        // collection keyed by observer treats them as one.
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
