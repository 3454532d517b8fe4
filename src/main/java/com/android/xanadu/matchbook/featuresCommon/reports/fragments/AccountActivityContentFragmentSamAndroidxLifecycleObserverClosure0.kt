/*
 * Forwards each onChanged value to the wrapped one-argument function, so a plain function can act
 * as an androidx Observer.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData observer
internal class AccountActivityContentFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: kotlin.Function1<@kotlin.ParameterName("value")
                              T, kotlin.Unit>) : androidx.lifecycle.Observer<T>, FunctionAdapter {
  override fun onChanged(t: T) {
    function(t)
  }
  
  /**
   * Equality follows the wrapped function: another Observer that is also a FunctionAdapter with an
   * equal delegate counts as equal, and hashCode matches that rule.
   */
  override fun equals(other: Any?): Boolean = other is androidx.lifecycle.Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
  
  override fun hashCode(): Int = functionDelegate.hashCode()
  
  override fun getFunctionDelegate(): kotlin.Function<*> = function
}
