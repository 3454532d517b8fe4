/*
 * Chooses the ViewModelProvider.Factory for view-model creation. The factory comes from a lazily
 * resolved owner, and the stored fragment's own default factory is the fallback.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroEventContentFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment : Fragment,
    private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the Lazy if it is not yet initialized, so the owner is resolved at
        // this point at the latest.
        val owner = (ownerDelegate.value as ViewModelStoreOwner)
        // An owner that does not implement HasDefaultViewModelProviderFactory gets the fragment's
        // default factory instead, so a non-null factory is always returned.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
