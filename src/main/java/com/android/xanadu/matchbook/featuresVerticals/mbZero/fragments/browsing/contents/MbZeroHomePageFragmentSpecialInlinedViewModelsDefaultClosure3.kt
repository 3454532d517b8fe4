package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents

import androidx.fragment.app.Y_2
import androidx.lifecycle.ViewModelStore
import j8.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class MbZeroHomePageFragmentSpecialInlinedViewModelsDefaultClosure3 (
    private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = Y_2.a(ownerDelegate).viewModelStore
}
