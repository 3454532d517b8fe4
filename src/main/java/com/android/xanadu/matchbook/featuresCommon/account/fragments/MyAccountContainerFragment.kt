/*
 * Turns the account area into a tabbed screen where each tab loads one page fragment into the
 * fragment_page container. setupTabs builds three tabs, plus a fourth when the brand enables
 * third-party integrations. It also attaches a listener that maps each tab position to a new page
 * fragment. onViewCreated turns the requested page name from the navigation arguments into a tab
 * index and selects that tab after the first layout pass, which fires the listener and loads the
 * page. The binding exists only between onCreateView and onDestroyView, so later code reaches it
 * through null checks.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentMyAccountSettingsContainerBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments.GeneralSettingsFragment
import com.android.xanadu.matchbook.featuresCommon.account.responsibleGambling.fragments.ResponsibleGamblingFragment
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.ThirdPartyIntegrationsFragment
import com.android.xanadu.matchbook.featuresCommon.account.verification.AccountVerificationFragment
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.google.android.material.tabs.TabLayout

class MyAccountContainerFragment : ToolbarFragment() {
    private var binding: FragmentMyAccountSettingsContainerBinding? = null
    /**
     * Holds the raw page name from the navigation arguments; it is read only in onViewCreated to
     * pick the starting tab.
     */
    private var selectedPage: String? = null

    private fun setupTabs() {
        binding?.tabLayout?.let { tabLayout ->
            tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.general_settings_text))
            )
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.responsible_gambling_text))
            )
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.account_verification_text))
            )
            // Tab positions must match the indices in showPage and in the name-to-index mapping
            // below, so this optional tab has to stay last, at position 3.
            if (BrandConfiguration.isThirdPartyIntegrationEnabled) {
                tabLayout.addTab(
                    tabLayout.newTab().setText(getString(R.string.integrations_text))
                )
            }
            // Adding the first tab selects it automatically. Clearing the selection here lets the
            // later select of any tab, including position 0, reach onTabSelected instead of the
            // empty onTabReselected, so a page gets loaded.
            tabLayout.selectTab(null)

            tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {}


                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        showPage(tab?.position)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    // Each selection commits a replace with a new fragment instance, so the
                    // previous page is removed and its state is not kept. A null or unmatched
                    // position leaves the container unchanged.
                    private fun showPage(position: Int?) {
                        when (position) {
                            0 -> {
                                childFragmentManager.beginTransaction().replace(R.id.fragment_page, GeneralSettingsFragment()).commit()
                            }
                            1 -> {
                                childFragmentManager.beginTransaction().replace(R.id.fragment_page, ResponsibleGamblingFragment()).commit()
                            }
                            2 -> {
                                childFragmentManager.beginTransaction().replace(R.id.fragment_page, AccountVerificationFragment()).commit()
                            }
                            3 -> {
                                childFragmentManager.beginTransaction().replace(R.id.fragment_page, ThirdPartyIntegrationsFragment()).commit()
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyAccountSettingsContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the destroyed view hierarchy; the tab
        // and layout callbacks reach views only through binding?.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the activity toolbar is set again after returning from
        // another screen. The cast requires the host activity to be AccountActivity, or it throws
        // ClassCastException.
        setUpToolbar(
            (requireActivity() as AccountActivity).toolbar,
            "My Account",
            false,
            true,
            null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        binding?.tabLayout?.let { tabLayout ->
            MyAccountContainerFragmentArgs.fromBundle(requireArguments()).tab.also {
                selectedPage = it
            }
            // For example, a tab argument of "RgPage" gives index 1, which loads the responsible
            // gambling page; a null or unrecognised name falls back to 0.
            val selectedTabIndex: Int = when (selectedPage) {
                "generalSettings" -> 0
                "RgPage" -> 1
                "accountVerification" -> 2
                "thirdPartyIntegrations" -> 3
                else -> 0
            }
            // Selects the requested tab once the layout is ready, then stops listening
            tabLayout.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding?.let {
                            it.tabLayout?.let { tabs ->
                                tabs.getTabAt(selectedTabIndex)?.select()
                                // The listener removes itself after its first run, so later layout
                                // passes do not reselect this tab over the user's choice. isAlive
                                // is checked because removing a listener from a dead observer
                                // throws IllegalStateException.
                                if (tabs.viewTreeObserver.isAlive) {
                                    tabs.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                }
                            }
                        }
                    }

                }
            )
        }
    }
}
