/*
 * Static factories that each return an ActionOnlyNavDirections holding only one navigation action
 * id from the generated R class, ready to hand to a NavController; no argument Bundle is attached.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

public class KycOnboardingFragmentDirections {

    /**
     * Private constructor, so the class serves only as a holder of static factories.
     */
    private KycOnboardingFragmentDirections() {
    }

    public static NavDirections actionKycOnboardingFragmentToHooyuKYCUploaderFragment() {
        return new ActionOnlyNavDirections(R.id.open_step_one);
    }

    public static NavDirections actionKycOnboardingFragmentToMexicoKycOnboardingFragment() {
        return new ActionOnlyNavDirections(R.id.open_step_two);
    }

    public static NavDirections actionKycOnboardingFragmentToUploaderMainFragment() {
        return new ActionOnlyNavDirections(R.id.open_step_three);
    }
}
