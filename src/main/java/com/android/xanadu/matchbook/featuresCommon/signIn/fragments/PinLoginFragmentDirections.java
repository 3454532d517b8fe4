/*
 * A single static factory for an argument-free NavDirections carrying the open_pin_login action
 * id; the private constructor prevents instantiation.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

public class PinLoginFragmentDirections {

    private PinLoginFragmentDirections() {
    }

    public static NavDirections openPinLoginDestination() {
        return new ActionOnlyNavDirections(R.id.open_pin_login);
    }
}
