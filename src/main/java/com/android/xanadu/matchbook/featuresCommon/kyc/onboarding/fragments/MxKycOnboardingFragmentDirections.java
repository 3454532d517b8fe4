/*
 * Two static factories that return argument-free NavDirections for the open_mx_step_one and
 * open_mx_step_two action ids; each call builds a new object.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

public class MxKycOnboardingFragmentDirections {

    private MxKycOnboardingFragmentDirections() {
    }

    public static NavDirections openStepOne() {
        return new ActionOnlyNavDirections(R.id.open_mx_step_one);
    }

    public static NavDirections openStepTwo() {
        return new ActionOnlyNavDirections(R.id.open_mx_step_two);
    }

}
