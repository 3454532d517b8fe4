package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

public class KycOnboardingFragmentDirections {

    private KycOnboardingFragmentDirections() {
    }

    public static NavDirections openStepOne() {
        return new ActionOnlyNavDirections(R.id.open_step_one);
    }

    public static NavDirections openStepTwo() {
        return new ActionOnlyNavDirections(R.id.open_step_two);
    }

    public static NavDirections openStepThree() {
        return new ActionOnlyNavDirections(R.id.open_step_three);
    }
}
