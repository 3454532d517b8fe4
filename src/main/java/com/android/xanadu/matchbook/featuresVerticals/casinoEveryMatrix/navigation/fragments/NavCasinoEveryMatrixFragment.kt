/*
 * Builds a menu of navigation sections that, when tapped, switch the app to another vertical's
 * activity. Which sections show, and what they open, depends on the site configuration, a feature
 * toggle, the session state and the type of the host activity. The decision is made again on every
 * resume. The binding exists only between onCreateView and onDestroyView, so the resume-time
 * update relies on the view being alive.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.navigation.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.databinding.FragmentVerticalMenuCasinoEmBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.togglingOfFeatures.FeatureToggleManager

class NavCasinoEveryMatrixFragment : Fragment() {

    /**
     * Nullable so the view hierarchy is not retained after onDestroyView; every binding!! access
     * assumes a live view.
     */
    private var binding: FragmentVerticalMenuCasinoEmBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerticalMenuCasinoEmBinding.inflate(
            inflater,
            container,
            false
        )
        val root: View = binding!!.root
        return root
    }

    /**
     * Sets visibility and click listeners for sections one to five. It never reads earlier state
     * and writes directly to the views, so calling it on each resume just reapplies the current
     * configuration and session checks.
     */
    private fun updateButtonVisibility() {

        // Section three gets its listener only when the exchange is allowed; otherwise it is
        // hidden.
        if (BrandConfiguration.siteConfiguration.isExchangeAllowed()){
            binding!!.sectionThree.setOnClickListener {openExchange(it) }
        } else binding!!.sectionThree.visibility = View.GONE

            if (BrandConfiguration.siteConfiguration.isMbZeroAllowed() &&
                FeatureToggleManager.isToggleOneEnabled()){
                binding!!.sectionFour.setOnClickListener {openMbZero(it) }
            } else binding!!.sectionFour.visibility = View.GONE

            // The host activity's concrete type selects which casino sections apply. Inside the
            // plain casino activity, section one is hidden and section two switches to the live
            // activity.
            if (requireActivity() is VerticalCasinoEveryMatrixActivity) {
                binding!!.sectionOne.visibility = View.GONE
                binding!!.sectionTwo.visibility = View.VISIBLE
                binding!!.sectionTwo.setOnClickListener {openCasinoLive(it) }
            }

            // Example: in the live activity with casino allowed but the account inactive, sections
            // one and two both end up GONE.
            if (requireActivity() is VerticalCasinoEveryMatrixLiveActivity) {
                binding!!.sectionTwo.visibility = View.GONE
                if (BrandConfiguration.siteConfiguration.isCasinoAllowed() &&
                    SessionManager.getInstance().isAccountActive()){
                    binding!!.sectionOne.visibility = View.VISIBLE
                    binding!!.sectionOne.setOnClickListener {openCasino(it) }
                } else binding!!.sectionOne.visibility = View.GONE
            }

            // From the virtuals activity, sections one and two open casino and live together, but
            // only if casino is allowed and the account is active. Section five is left alone
            // here.
            if (requireActivity() is VerticalVirtualsEveryMatrixActivity) {
                if (BrandConfiguration.siteConfiguration.isCasinoAllowed() &&
                    SessionManager.getInstance().isAccountActive()){
                    binding!!.sectionTwo.visibility = View.VISIBLE
                    binding!!.sectionOne.visibility = View.VISIBLE
                    binding!!.sectionOne.setOnClickListener {openCasinoFromVirtuals(it) }
                    binding!!.sectionTwo.setOnClickListener {openLiveFromVirtuals(it) }
                } else {
                    binding!!.sectionTwo.visibility = View.GONE
                    binding!!.sectionOne.visibility = View.GONE
                }
            } else {
                // Outside the virtuals activity, section five offers virtuals. It uses
                // isStatusActive, not the isAccountActive check the casino sections use.
                if (BrandConfiguration.siteConfiguration.isVirtualsAllowed() &&
                    SessionManager.getInstance().isStatusActive()){
                    binding!!.sectionFive.visibility = View.VISIBLE
                    binding!!.sectionFive.setOnClickListener {openVirtuals(it) }
                } else binding!!.sectionFive.visibility = View.GONE
            }

    }

    /**
     * Refreshing here means changes to session or toggles made while the fragment was paused show
     * up when it returns.
     */
    override fun onResume() {
        super.onResume()
        updateButtonVisibility()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference when the view is destroyed.
        binding = null
    }

    private fun openExchange(view: View) {
        val intent = Intent(requireActivity(), VerticalExchangeActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the current task before the target starts, so back does
        // not return to this vertical. All open* methods share this pattern.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openMbZero(view: View) {
        val intent = Intent(requireActivity(), VerticalMbZeroActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openCasinoLive(view: View) {
        val intent = Intent(requireActivity(), VerticalCasinoEveryMatrixLiveActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openCasino(view: View) {
        val intent = Intent(requireActivity(), VerticalCasinoEveryMatrixActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openCasinoFromVirtuals(view: View) {
        val intent = Intent(requireActivity(), VerticalCasinoEveryMatrixActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openLiveFromVirtuals(view: View) {
        val intent = Intent(requireActivity(), VerticalCasinoEveryMatrixLiveActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun openVirtuals(view: View) {
        val intent = Intent(requireActivity(), VerticalVirtualsEveryMatrixActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
