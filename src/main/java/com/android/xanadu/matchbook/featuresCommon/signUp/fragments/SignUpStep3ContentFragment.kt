/*
 * Runs the last sign-up page: the user picks a security question from a loaded list and types an
 * answer. Submitting copies them, the marketing consent and the host activity's vertical label
 * into the shared sign-up request, then asks the view model to create the account. The view model
 * is scoped to the parent fragment, so the request already carries what the earlier steps stored.
 * The account result observer hides the progress bar and either tracks the registration and
 * finishes the activity or shows the error.
 */
package com.android.xanadu.matchbook.featuresCommon.signUp.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SecurityQuestions
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.signUp.Question
import com.android.sdk.model.sessionRelated.signUp.UserSecurityQuestion
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.FragmentSignUpStep3ContentBinding
import com.android.xanadu.matchbook.featuresCommon.CommonActivity
import com.android.xanadu.matchbook.featuresCommon.signUp.viewmodels.SignUpViewModel
import com.android.xanadu.matchbook.misc.ui.DialogManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

/**
 * Registration step 3: security question and answer, marketing consent, then the account is created.
 */
class SignUpStep3ContentFragment() : Fragment() {
    /**
     * The arguments are not kept; the pager and view model are looked up from the parent fragment
     * instead.
     */
    constructor(parentViewPager: ViewPager2, viewModel: SignUpViewModel) : this()

    // The sign-up container's pager and view model, found again when the step is restored
    private val parentViewPager: ViewPager2 get() = requireParentFragment().requireView().findViewById(R.id.viewPager)
    internal val viewModel: SignUpViewModel by viewModels({ requireParentFragment() })
    internal var binding: FragmentSignUpStep3ContentBinding? = null
    private var questions: List<SecurityQuestions.SecurityQuestion> = emptyList()
    /**
     * -1 until a question is picked; submitSignUp indexes questions with it, and the submit gate
     * keeps it non-negative by then.
     */
    private var selectedQuestionIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpStep3ContentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        MbTrackingBasics.requireInstance().trackScreen(
            MbTrackingBasics.ScreenClass.REGISTRATION,
            MbTrackingBasics.ScreenName.REGISTRATION_STEP_3
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow returns to step 2 (index 1).
        binding!!.toolbarBinding.iconView.setOnClickListener { parentViewPager.currentItem = 1 }
        binding!!.submitButton.isEnabled = false
        binding!!.submitButton.setOnClickListener { submitSignUp() }
        binding!!.firstReadOnlyField.setOnClickListener { populateQuestions() }
        binding!!.inputFieldAnswer.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit checks the answer for emptiness again and gates the submit button anew.
            override fun afterTextChanged(s: Editable) {
                val field = binding!!.inputFieldAnswer
                field.hasError = s.isEmpty()
                field.setInputHintOrError(if (field.hasError) getString(R.string.sign_up_error_field_required) else "")
                field.updateFocusState(true, field.hasError)
                updateFormState()
            }
        })

        viewModel.securityQuestionsLiveData.observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            (result as Either<MBError, SecurityQuestions>).fold(
                { UiErrorUtils.showError(requireActivity(), it) },
                { questions = it.questions }
            )
        }
        // Runs for success and failure alike, so the progress bar is hidden before either branch.
        viewModel.getAccountResult().observe(viewLifecycleOwner) { result ->
            binding!!.progressBar.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            (result as Either<MBError, UserSession>).fold(
                { handleSignUpError(it) },
                {
                    MbTrackingBasics.requireInstance().trackEvent(MbTrackingBasics.EventNames.REGISTRATION)
                    // Finishing the activity closes the whole sign-up flow.
                    requireActivity().finish()
                }
            )
        }
        viewModel.getSecurityQuestions()
    }

    private fun populateQuestions() {
        if (questions.isEmpty()) return
        val dialog = BottomUpSpinnerDialog(
            requireActivity(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                // The index is stored rather than the question so that the dialog reopens on it.
                override fun onItemSelected(position: Int) {
                    selectedQuestionIndex = position
                    binding?.firstReadOnlyField?.setInputTextViewText(questions[position].question)
                    updateFormState()
                }
            },
            getString(R.string.text_select_security_question),
            questions.map { it.question },
            null,
            selectedQuestionIndex
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    private fun updateFormState() {
        val b = binding ?: return
        b.submitButton.isEnabled = selectedQuestionIndex >= 0 && b.inputFieldAnswer.getInputText().isNotEmpty()
    }

    private fun submitSignUp() {
        val b = binding ?: return
        viewModel.signUpRequest.userSecurityQuestion = UserSecurityQuestion(
            Question(questions[selectedQuestionIndex].id),
            b.inputFieldAnswer.getInputText()
        )
        viewModel.signUpRequest.marketingConsent = b.marketingCheckBox.isChecked
        (activity as? CommonActivity)?.let {
            // Set only when the host is a CommonActivity; otherwise the request keeps whatever
            // value it had.
            viewModel.signUpRequest.registrationVertical = it.getVerticalLabel()
        }
        // Stays disabled while the request runs; handleSignUpError enables it again and success
        // finishes the activity.
        b.submitButton.isEnabled = false
        b.progressBar.visibility = View.VISIBLE
        viewModel.createAccount(viewModel.signUpRequest)
    }

    private fun handleSignUpError(error: MBError) {
        binding?.submitButton?.isEnabled = true
        // Only the first API error is checked; a redirect URL there opens the cross-brand dialog
        // instead of the plain error dialog.
        val redirectUrl = error.apiError?.errors?.firstOrNull()?.redirectUrl
        if (redirectUrl != null) {
            DialogManager.manageCrossBrandInterceptDialog(requireActivity(), redirectUrl)
        } else {
            UiErrorUtils.showErrorDialog(requireActivity(), error)
        }
    }

    companion object {
        fun newInstance(parentViewPager: ViewPager2, viewModel: SignUpViewModel): SignUpStep3ContentFragment {
            return SignUpStep3ContentFragment(parentViewPager, viewModel)
        }
    }
}
