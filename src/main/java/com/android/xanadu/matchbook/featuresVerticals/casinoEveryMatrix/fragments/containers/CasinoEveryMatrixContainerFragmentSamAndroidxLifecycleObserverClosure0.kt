/*
 * Adapts a Kotlin function to the lifecycle Observer interface by passing each changed value to
 * it; equality and hash code follow the wrapped function rather than the adapter instance.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.containers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CasinoEveryMatrixContainerFragmentSamAndroidxLifecycleObserverClosure0<X>(private val function: (X) -> Unit) : Observer<X>, FunctionAdapter {
    override fun onChanged(t: X) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        // Any other Observer that is also a FunctionAdapter is compared by its delegate, so two
        // adapters around one function object are equal.
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
