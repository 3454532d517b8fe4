package com.android.xanadu.matchbook.misc.ui

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.android.sdk.model.MBError
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment

/** Shows and logs the errors (MBError) that requests return. */
object UiErrorUtils {

    private const val TAG = "UiErrorUtils"

    /** The server's first message for the error, else the failure's message. */
    @JvmStatic
    fun getErrorMessage(error: MBError?): String {
        // Order: the first API error's first message, else its message when it is not empty. Then
        // the first bet's first error message, then the failure's localized message, and "" when
        // there is none.
        val apiMessage = error?.apiError?.errors?.firstOrNull()?.let {
            it.messagesList.firstOrNull() ?: it.message.takeIf { message -> message.isNotEmpty() }
        } ?: error?.apiError?.bets?.firstOrNull()?.errors?.firstOrNull()?.messages?.firstOrNull()
        return apiMessage ?: error?.failure?.localizedMessage ?: ""
    }

    /** Short message at the bottom of the screen. */
    @JvmStatic
    fun showError(context: Context?, error: MBError?) {
        val message = getErrorMessage(error)
        trackError(context, error)
        // The error is logged even when no toast follows; an empty message or a null context shows
        // nothing.
        if (context == null || message.isEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** Short message of the app's own at the bottom of the screen. */
    @JvmStatic
    fun showError(context: Context?, message: String) {
        if (context == null || message.isEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /** The error in a bottom sheet the user closes. */
    @JvmStatic
    fun showErrorDialog(context: Context?, error: MBError?) {
        // Needs a FragmentActivity for its fragment manager; any other context shows nothing.
        val activity = context as? FragmentActivity ?: return
        val dialog = BottomSheetFragment(
            false,
            activity.getString(R.string.error),
            getErrorMessage(error),
            "",
            "",
            activity.getString(R.string.ok),
            "DISABLED",
            "DISABLED",
            -1,
            object : BottomSheetFragment.OnDialogClickListener {
                // The only button, OK, just closes the sheet, because BottomSheetFragment
                // dismisses after every button click.
                override fun onFirstButtonClick() {}
                override fun onSecondButtonClick() {}
                override fun onThirdButtonClick() {}
                override fun onDismiss() {}
            })
        dialog.show(activity.supportFragmentManager, dialog.tag)
    }

    /** Writes the error to the log, with the request it came from. */
    @JvmStatic
    fun trackError(context: Context?, error: MBError?) {
        // With a null error, this logs " : " with no throwable.
        Log.e(TAG, "${error?.apiError?.requestUrl ?: ""} ${error?.apiError?.errorCode ?: ""}: ${getErrorMessage(error)}", error?.failure)
    }
}
