/*
 * Lets a one-argument function act as a LiveData Observer: each onChanged call passes the new
 * value straight to that function.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExchangeSportOrCompetitionContentFragmentSamAndroidxLifecycleObserverClosure0(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(p0: Any?): Boolean {
        // Equality and hash both follow the wrapped function, so two wrappers around the same
        // function count as the same observer.
        return p0 is Observer<*> && p0 is FunctionAdapter &&
                functionDelegate == p0.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
