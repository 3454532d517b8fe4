package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import Z0.CreationExtras
import androidx.fragment.app.Y_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import j8.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroHomePageFragmentSpecialInlinedViewModelsDefaultClosure4 (
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<*>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        val owner = Y_2.a(ownerDelegate)
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
