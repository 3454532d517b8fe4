/*
 * Supplies a ViewModelStoreOwner by calling the given producer afresh on each invoke, without
 * caching its result.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.lifecycle.ViewModelStoreOwner

public class AccountActivityContentFragmentSpecialInlinedViewModelsDefaultClosure2(
  private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
