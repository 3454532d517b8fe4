/*
 * A bottom-sheet feedback dialog. The constructor stores the title, link text, button text and
 * snackbar anchor, and onStart puts them into the inflated layout and wires the two buttons.
 * Submit sends the typed text to SlackFeedback and MbAnalytics.logUserFeedback, shows a
 * confirmation snackbar on anchorView, then dismisses. Close hides the keyboard, then dismisses.
 */
package com.android.xanadu.matchbook.tracking.dialogs;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.misc.ui.LinkUtilsKt;
import com.android.xanadu.matchbook.misc.ui.UiUtils;
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics;
import com.android.xanadu.matchbook.tracking.slack.SlackFeedback;
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment;
import com.google.android.material.button.MaterialButton;

public class BottomUpEditFeedbackDialog extends BottomSheetFragment {

    /**
     * Used for sending feedback, analytics, hiding the keyboard and the snackbar. The snackbar
     * call casts it to AppCompatActivity, so it must be an activity of that type, or submit throws
     * ClassCastException.
     */
    private final Context context;
    private final String title;
    private final String linkText;
    private final String buttonText;

    private final View anchorView;

    public BottomUpEditFeedbackDialog(Context context, String title, String linkText, String buttonText, View anchorView) {
        super(true, R.layout.fragment_edit_feedback_dialog);
        this.context = context;
        this.title = title;
        this.linkText = linkText;
        this.buttonText = buttonText;
        this.anchorView = anchorView;
    }

    /**
     * The text is read once for Slack and once for analytics and is sent as typed, even when
     * empty. The snackbar and dismiss run only after both calls return.
     */
    private void onSubmitClicked(EditText editFeedbackInput, View v) {
        SlackFeedback.Companion.sendFeedback(context, this.title,
                editFeedbackInput.getText().toString());
        MbAnalytics.logUserFeedback(context, editFeedbackInput.getText().toString());

        UiUtils.showSnackbar((AppCompatActivity) context, anchorView, getString(R.string.suggested_features_message), "","gray").show();
        this.dismiss();
    }

    private void onCloseClicked(View v) {
        UiUtils.hideKeyboardFromView(context, v.getRootView());
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Views are looked up here because the dialog only exists once the fragment has started.
        // With no dialog or no context, the fields stay unfilled and the buttons stay unwired.
        if (this.getDialog() == null || this.context == null) {
            return;
        }

        TextView editFeedbackTitle = this.getDialog().findViewById(R.id.tvEditFeedbackTitle);
        TextView linkFeedbackText = this.getDialog().findViewById(R.id.tvLinkFeedbackText);
        EditText editFeedbackInput = this.getDialog().findViewById(R.id.emailEditText);
        MaterialButton submitFeedbackButton = this.getDialog().findViewById(R.id.btnSubmitFeedback);
        MaterialButton closeFeedbackButton = this.getDialog().findViewById(R.id.btnCloseFeedback);

        editFeedbackTitle.setText(this.title);
        LinkUtilsKt.applyLinkSpans(requireContext(), linkFeedbackText, this.linkText);
        submitFeedbackButton.setText(this.buttonText);

        // Plain single-line text whose keyboard shows a Done action key.
        editFeedbackInput.setInputType(InputType.TYPE_CLASS_TEXT);
        editFeedbackInput.setImeOptions(EditorInfo.IME_ACTION_DONE);

        submitFeedbackButton.setOnClickListener(btnSubmitFeedback -> this.onSubmitClicked(editFeedbackInput, btnSubmitFeedback));
        closeFeedbackButton.setOnClickListener(this::onCloseClicked);
    }
}
