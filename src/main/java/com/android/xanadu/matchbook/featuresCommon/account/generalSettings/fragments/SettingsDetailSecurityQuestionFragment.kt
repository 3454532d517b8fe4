/*
 * Lets the user choose a security question from a list fetched through SettingsViewModel and save
 * an answer to it as an account update. onViewCreated registers observers on three view-model
 * results, then requests the questions. Each result is unpacked with fold into an error handler or
 * a success handler. Loaded questions fill two parallel lists, sentences and ids, that share one
 * index, selectedQuestionIndex. The picker dialog moves that index and submit reads from it. A
 * successful update stores the account, disconnects the socket manager and navigates back.
 */
package com.android.xanadu.matchbook.featuresCommon.account.generalSettings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.android.sdk.model.Either
import com.android.sdk.model.MBError
import com.android.sdk.model.SecurityQuestions
import com.android.sdk.model.UserSession
import com.android.sdk.model.fold
import com.android.sdk.model.sessionRelated.UpdateAccountDataRequest
import com.android.sdk.model.sessionRelated.securityQuestions.Question
import com.android.sdk.model.sessionRelated.securityQuestions.UserSecurityQuestion
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.BaseApplication
import com.android.xanadu.matchbook.databinding.FragmentSettingsDetailSQuestionsBinding
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.generalSettings.viewmodels.SettingsViewModel
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.uiCustomComponents.BottomUpSpinnerDialog

class SettingsDetailSecurityQuestionFragment: ToolbarFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The `binding` getter throws outside
     * that window, so asynchronous callbacks check `_binding` for null before touching views.
     */
    private var _binding: FragmentSettingsDetailSQuestionsBinding?= null

    private val settingsViewModelLazy by viewModels<SettingsViewModel>()
    /**
     * One position into both parallel lists, so it picks the sentence and the id of the same
     * question. It is reset to 0 whenever questions load.
     */
    private var selectedQuestionIndex: Int = 0
    /**
     * Assigned only in populateSecurityQuestions, in the same order as securityQuestionSentences.
     * submitSecurityQuestion checks isInitialized before reading either list.
     */
    private lateinit var mSecurityQuestionCodes: List<Int>
    private lateinit var securityQuestionSentences: List<String>

    private val binding get() = _binding!!

    // --------------------------------------------------------------------------- CREATION (INIT)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentSettingsDetailSQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the question fetch are set up only while the fragment is attached to a
        // context. The back button below is wired in every case.
        if (context != null){
            binding.progressBar.visibility = View.GONE
            setupListeners()
            setupQuestions()
        }
        binding.firstButton.setOnClickListener { onBackClick(it) }
    }

    private fun setupQuestions() {
        binding.secondButton.setOnClickListener { submitSecurityQuestion(it) }
        // The result is not returned here. It arrives through the securityQuestions observer
        // registered in setupListeners.
        settingsViewModelLazy.getSecurityQuestions()
    }

    private fun setupListeners() {
        settingsViewModelLazy.apply {
            // Bound to viewLifecycleOwner, so callbacks stop once the view is destroyed. Each
            // result is split into an error path and a success path by fold.
            updateResult.observe(viewLifecycleOwner, { onAccountUpdateResult(it) })
            verifyResult.observe(viewLifecycleOwner, { onVerifyResult(it) })
            securityQuestions.observe(viewLifecycleOwner, { onSecurityQuestionsResult(it) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The cast requires the host activity to be an AccountActivity; any other host throws
        // ClassCastException.
        setUpToolbar(
            (requireActivity() as AccountActivity).toolbar,
            getString(R.string.text_password),
            isMainToolbar = false,
            hasBack = true,
            onToolbarClickListener = null
        )
    }

    // --------------------------------------------------------------------------- ACTIONS
    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onQuestionFieldClick(view: View) {
        showSecurityQuestionPicker()
    }

    // --------------------------------------------------------------------------- HELPERS
    private fun showSecurityQuestionPicker(){
        val dialog = BottomUpSpinnerDialog(
            requireContext(),
            object : BottomUpSpinnerDialog.OnDialogClickListener {
                override fun onItemSelected(position: Int) {
                    // Storing the position makes the next picker open preselected on it through
                    // prevPosition. Submit also reads the sentence and id at this index.
                    selectedQuestionIndex = position
                    val selectedOption = securityQuestionSentences[position]
                    binding.noEditField.setInputTextViewText(selectedOption)
                }
            },
            title =  getString(R.string.text_select_security_question),
            rows = securityQuestionSentences.toList(),
            prevPosition = selectedQuestionIndex
        )
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    // --------------------------------------------------------------------------- AWAY ACTIONS (ACTIVITY AND BASE RELATED)
    private fun onAccountUpdateResult(result: Either<MBError, UserSession.UserAccount>) {
        // fold sends the error side to the first function and the account to the second.
        result.fold(::onAccountUpdateError, ::onAccountUpdated)
    }

    private fun onAccountUpdateError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        // The error message is shown first. The progress bar is touched only if the view still
        // exists.
        if (context == null || _binding == null){
            return
        }
        binding.progressBar.visibility = View.GONE
    }

    private fun onAccountUpdated(account: UserSession.UserAccount) {
        if (context == null || _binding == null){
            return
        }
        binding.progressBar.visibility = View.GONE
        // The steps run in this order: the new account is stored in SessionManager, the socket
        // manager is disconnected, then the screen closes.
        SessionManager.getInstance().setUserAccount(account)
        BaseApplication.wssManager.disconnect()
        findNavController().navigateUp()
    }

    private fun onVerifyResult(result: Either<MBError, UserSession.UserAccount>) {
        result.fold(::onVerifyError, ::onVerifySuccess)
    }
    private fun onVerifyError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (context == null || _binding == null){
            return
        }
        // Verification errors are reported twice: once through showError and again as a dialog.
        UiErrorUtils.showErrorDialog(requireActivity(), error)
        binding.progressBar.visibility = View.GONE
    }

    private fun onVerifySuccess(account: UserSession.UserAccount) {
        if (context == null || _binding == null){
            return
        }
        binding.progressBar.visibility = View.GONE
        UiUtils.showSnackbar(requireActivity(),binding.backgroundView, getString(R.string.text_e_mail_verified), "", "gray").show()
        // After a successful verification, the account data is requested again from the view
        // model.
        settingsViewModelLazy.getAccountData()
    }

    private fun onSecurityQuestionsResult(result: Either<MBError, SecurityQuestions>) {
        result.fold(::onSecurityQuestionsError, :: populateSecurityQuestions)
    }

    private fun populateSecurityQuestions(questions: SecurityQuestions) {
        if (context == null || _binding == null){
            return
        }
        binding.progressBar.visibility = View.GONE
        // Both lists are mapped from the same questions.questions in the same order. Index i
        // therefore names one question in each, e.g. index 2 gives the third sentence and the
        // third id.
        securityQuestionSentences = questions.questions.map { it.question }
        mSecurityQuestionCodes = questions.questions.map { it.id }
        // The first question is shown as the default. The index is reset to 0 to match it.
        binding.noEditField.setInputTextViewText(securityQuestionSentences[0])
        selectedQuestionIndex = 0
        // The picker opens only after the lists are filled, so the dialog always has rows to show.
        binding.noEditField.setOnClickListener { onQuestionFieldClick(it) }

    }

    private fun onSecurityQuestionsError(error: MBError) {
        UiErrorUtils.showError(requireActivity(), error)
        if (context == null || _binding == null){
            return
        }
        binding.progressBar.visibility = View.GONE
    }

    private fun submitSecurityQuestion(view: View){
        // An empty answer is rejected with a red snackbar, and no request is built.
        if (binding.editField.getInputText().isEmpty()) {
            UiUtils.showSnackbar(requireActivity(),
                binding.backgroundView, getString(R.string.text_no_answer_set), "", "red").show()
            return
        }
        // If submit is tapped before the questions load, it silently does nothing.
        if (!::securityQuestionSentences.isInitialized || !::mSecurityQuestionCodes.isInitialized) {
            return
        }
        val questionSentence = securityQuestionSentences[selectedQuestionIndex]
        val questionCode = mSecurityQuestionCodes[selectedQuestionIndex]

        // The pair sent is the sentence and id at selectedQuestionIndex, plus the typed answer.
        val question = Question(questionSentence, questionCode)
        val questionAnswer = binding.editField.getInputText()
        val answer = UserSecurityQuestion(question, questionAnswer)
        val request = UpdateAccountDataRequest(
            userSecurityQuestion = answer
        )

        // The outcome comes back through updateResult to onAccountUpdateResult.
        settingsViewModelLazy.updateAccountData(request, false)
    }
}
