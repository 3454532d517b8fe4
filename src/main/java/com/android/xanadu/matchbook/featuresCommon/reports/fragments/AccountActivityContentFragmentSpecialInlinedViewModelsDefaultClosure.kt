/*
 * Returns, on every call, the same fragment it was built with, acting as a supplier of that
 * fragment.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.fragments

import androidx.fragment.app.Fragment

public class AccountActivityContentFragmentSpecialInlinedViewModelsDefaultClosure(
  private val fragment: Fragment
) : Function0<Fragment> {
  override fun invoke(): Fragment = this@AccountActivityContentFragmentSpecialInlinedViewModelsDefaultClosure.fragment
}
