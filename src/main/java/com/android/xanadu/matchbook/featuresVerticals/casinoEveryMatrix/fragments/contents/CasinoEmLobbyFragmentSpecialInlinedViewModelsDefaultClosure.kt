/*
 * Returns the fragment itself as the default owner for fragment-scoped view models.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.contents

import androidx.fragment.app.Fragment

class CasinoEmLobbyFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke() = fragment
}
