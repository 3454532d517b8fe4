/*
 * Hosts the KYC screens in a navigation host. On creation it updates the jurisdiction banner,
 * tracks the screen once and wires the toolbar's back text. Depending on the visible fragment,
 * that back text either closes the activity or defers to the back dispatcher. The toolbar property
 * exposes the bound toolbar to fragments and works only after onCreate has inflated the binding.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.ActivityKycBinding
import com.android.xanadu.matchbook.featuresCommon.CommonActivity
import com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.fragments.HooyuKYCUploaderFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.kycUploader.fragments.UploaderMainFragment
import com.android.xanadu.matchbook.featuresCommon.kyc.onboarding.fragments.MxKycOnboardingFragment
import com.android.xanadu.matchbook.featuresVerticals.verticalActivity.JurisdictionChecker
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.google.android.material.appbar.MaterialToolbar

class KycActivity : CommonActivity() {
    private lateinit var binding: ActivityKycBinding

    val toolbar: MaterialToolbar
        get() = binding.toolbar.toolbar

    /**
     * Returns the nav host's own primary navigation fragment, which is the current destination, or
     * null when no nav host is primary.
     */
    private fun getCurrentFragment(): Fragment? {
        val navHostFragment = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
        return navHostFragment?.childFragmentManager?.primaryNavigationFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKycBinding.inflate(layoutInflater)
        setContentView(binding.root)

        JurisdictionChecker.updateBannerVisibility(this)

        // Any exception from tracking is printed and swallowed so it cannot stop the screen from
        // being set up.
        try {
            MbTrackingBasics.requireInstance().trackScreen(
                MbTrackingBasics.ScreenClass.KYC,
                MbTrackingBasics.ScreenName.KYC
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        toolbar.findViewById<TextView>(R.id.tvBackBtnActionbar).setOnClickListener {
            val currentFragment = getCurrentFragment()
            // For any other destination, or none, the dispatcher runs the most recently added
            // enabled callback, such as a fragment's own, before falling back to default back
            // handling.
            when (currentFragment) {
                // ✅ These fragments close the whole KYC activity
                is HooyuKYCUploaderFragment,
                is UploaderMainFragment,
                is MxKycOnboardingFragment -> {
                    finish()
                }
                else -> {
                    // ✅ Default back handling for other fragments
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
