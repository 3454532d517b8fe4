/*
 * Returns the view model store of the lazily resolved owner; the first invoke runs the Lazy's
 * initializer if it has not run yet.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class AccountActivityContentFragmentSpecialInlinedViewModelsDefaultClosure3(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
