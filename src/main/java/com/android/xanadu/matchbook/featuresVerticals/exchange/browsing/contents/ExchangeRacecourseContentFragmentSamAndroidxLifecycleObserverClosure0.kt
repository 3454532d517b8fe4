/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to it.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExchangeRacecourseContentFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Adapters count as equal when they wrap the same function, and hashCode follows the function,
     * so wrapping one lambda twice gives equal observers.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

}
