/*
 * Wraps a plain (T) -> Unit function as a LiveData Observer and forwards each changed value to it.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CasinoEmLobbyFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        // Equality and hashCode follow the wrapped function, so two wrappers of the same function
        // match, for example in removeObserver.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
