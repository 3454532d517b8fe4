/*
 * Presents the three sign-up steps as pages of a ViewPager2 with swiping turned off, so the user
 * cannot change pages by gesture. Each step fragment receives the pager itself, together with one
 * shared SignUpViewModel. The view model's pendingCode is filled from the hosting activity's
 * intent each time the view is created.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.xanadu.matchbook.databinding.FragmentSignUpContainerBinding
import com.android.xanadu.matchbook.featuresCommon.signUp.viewmodels.SignUpViewModel

class SignUpContainerFragment: Fragment() {
    /**
     * This is nullable so it can be cleared in onDestroyView, and it is valid only between
     * onCreateView and onDestroyView.
     */
    private var binding: FragmentSignUpContainerBinding? = null
    /**
     * The view model is scoped to this fragment, so it outlives view recreation, and the same
     * instance goes to all three steps.
     */
    private val viewModel: SignUpViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpContainerBinding.inflate(inflater, container, false)
        val view = binding!!.root

        val viewPager = binding!!.viewPager
        val adapter = SimpleFragmentPagerAdapter(this, viewPager, viewModel)
        binding!!.viewPager.adapter = adapter
        binding!!.viewPager.isUserInputEnabled = false

        // Получаем registrationBonusCode из Activity
        viewModel.pendingCode = requireActivity().intent.getStringExtra("REGISTRATION_BONUS_CODE")

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // may stay alive.
        binding = null
    }

    /**
     * Builds each step on demand from its position. FragmentStateAdapter keeps and restores the
     * pages through the given fragment's child fragment manager and lifecycle.
     */
    class SimpleFragmentPagerAdapter(
        fragment: Fragment?,
        private val viewPager: ViewPager2,
        vm: SignUpViewModel
    ): FragmentStateAdapter(fragment!!) {
        private val viewModel = vm

        /**
         * The page count is fixed, so ViewPager2 asks createFragment only for positions 0 to 2.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SignUpStep1ContentFragment.newInstance(viewPager, viewModel)
                1 -> SignUpStep2ContentFragment.newInstance(viewPager, viewModel)
                2 -> SignUpStep3ContentFragment.newInstance(viewPager, viewModel)
                else -> Fragment()
            }
        }
    }

}
