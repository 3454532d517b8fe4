/*
 * Shows a cashier deprecation notice with two buttons: one closes the hosting activity, and the
 * other starts StartLauncherActivity when remote configuration's cashierDeprecation.update flag is
 * true. The view binding exists only between onCreateView and onDestroyView, and onViewCreated
 * depends on it having been set.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.application.StartLauncherActivity
import com.android.xanadu.matchbook.databinding.FragmentCashierDeprecationBinding

class CashierDeprecationFragment: Fragment() {

    /**
     * Null outside the view lifecycle, so each !! access assumes the view currently exists.
     */
    private var binding: FragmentCashierDeprecationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCashierDeprecationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, which the fragment instance
        // can outlive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.secondTextView.text = getString(R.string.cashier_new_cashier_deprecation_subtext)
        binding!!.firstTextView.text = getString(R.string.cashier_new_cashier_deprecation_maintext)

        binding!!.secondButton.setOnClickListener(::onCloseClick)
        // The launcher button is only offered when the remote configuration enables it
        if (AppConfigAndConst.remoteConfig.cashierDeprecation.update) {
            binding!!.firstButton.visibility = View.VISIBLE
            binding!!.firstButton.setOnClickListener(::onLauncherClick)
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            binding!!.firstButton.visibility = View.GONE
        }
    }

    companion object

    private fun onCloseClick(view: View) {
        // activity is null once the fragment is detached, and this check keeps requireActivity
        // from throwing.
        if (activity != null) {
            requireActivity().finish()
        }
    }

    private fun onLauncherClick(view: View) {
        if (activity != null) {
            // Unlike onCloseClick, the current activity is not finished here.
            startActivity(Intent(activity, StartLauncherActivity::class.java))
        }
    }

}
