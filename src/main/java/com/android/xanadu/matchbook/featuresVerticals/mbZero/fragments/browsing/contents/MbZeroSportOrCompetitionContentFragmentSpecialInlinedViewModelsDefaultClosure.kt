/*
 * Returns the captured fragment itself as the owner, so a view model obtained through it is scoped
 * to that fragment.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroSportOrCompetitionContentFragmentSpecialInlinedViewModelsDefaultClosure(
    internal val `$this_viewModels`: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = `$this_viewModels`
}
