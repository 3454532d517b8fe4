/*
 * Shared view model holding one mutable enabled flag, initially false.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.viewmodels

import androidx.lifecycle.ViewModel

class SharedCasinoViewModel : ViewModel() {
    var enabled = false
}
