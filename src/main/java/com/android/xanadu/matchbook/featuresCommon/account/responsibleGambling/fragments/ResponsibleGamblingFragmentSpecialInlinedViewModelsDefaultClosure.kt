/*
 * Acts as a zero-argument producer that returns the captured Fragment, the same instance on every
 * call.
 */
package com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ResponsibleGamblingFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment,
) :
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
