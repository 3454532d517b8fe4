/*
 * Draws one runner's price into a cell made of a root layout, price text, a second text and a
 * status icon. bindSimplePrice shows a read-only price, a placeholder or the status icon.
 * bindPriceWithOdds also colours the cell by offer and live state, and when the cell may be bet on
 * it installs a tap action. That action opens the betting modal for a logged-in user or a login
 * and sign-up sheet otherwise. Both tap paths cast the context to AppCompatActivity to reach its
 * fragment manager.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.sdk.model.sportEventsData.Runner;
import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.featuresCommon.signIn.LoginActivity;
import com.android.xanadu.matchbook.featuresCommon.signUp.SignUpActivity;
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.betting.MbZeroBettingModalDialog;
import com.android.xanadu.matchbook.misc.ui.UiUtils;
import com.android.xanadu.matchbook.session.SessionManager;
import com.android.xanadu.matchbook.uiCustomComponents.BottomSheetFragment;
import com.android.xanadu.matchbook.utils.FormatUtils;

/**
 * A helper class for betting
 */

public class BettingUtils {


    public static void bindSimplePrice(final Context context, final Runner runner, String price, RelativeLayout priceRoot, TextView priceText,
                                       TextView option, ImageView iconStatus) {
        // Margins are reset to zero before drawing so every bind starts from the same text
        // position.
        UiUtils.setMargins2(priceText, 0, 0, 0, 0);

        // The runner id is stored as the cell tag, which ties the view to its runner.
        priceRoot.setTag(runner.getId());

        // A resource id of 0 removes any background from the cell.
        priceRoot.setBackgroundResource(0);

        // A suspended or closed event or market shows only the status icon; the status strings are
        // compared case-sensitively.
        if (runner.getEvent().getStatus().equals("suspended") || runner.getEvent().getStatus().equals("closed") ||
                runner.getMarket().getStatus().equals("suspended") || runner.getMarket().getStatus().equals("closed")) {

            //no price
            priceRoot.setOnClickListener(null);
            priceText.setVisibility(View.GONE);
            option.setVisibility(View.GONE);
            iconStatus.setVisibility(View.VISIBLE);
        } else {
            // Only the exact strings 0, 0.0 and -0.0 count as no price; any other text is shown as
            // given.
            if (price.equalsIgnoreCase("0") || price.equalsIgnoreCase("0.0") || price.equalsIgnoreCase("-0.0")) {
                option.setVisibility(View.GONE);
                priceRoot.setOnClickListener(null);
                // No price shows "---" in 12sp text with up to two lines, and the tap action is
                // removed.
                priceText.setText("---");
                priceText.setMaxLines(2);
                priceText.setTextColor(ContextCompat.getColor(context, R.color.face_up_text_color));
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            } else {
                // A real price is shown in 14sp on a single line.
                priceText.setText(price);
                priceText.setMaxLines(1);
                priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                priceText.setTextColor(ContextCompat.getColor(context, R.color.face_up_text_color));
                option.setVisibility(View.GONE);
            }
            priceText.setVisibility(View.VISIBLE);
            iconStatus.setVisibility(View.GONE);

        }
    }

    public static void bindPriceWithOdds(Context context, Runner runner, Boolean hasOfferInMarket, Boolean hasOfferOnRunner, String price,
                                         Double odds, Double stakeMax, RelativeLayout priceRoot, TextView priceText, TextView option, ImageView iconStatus) {
        UiUtils.setMargins2(priceText, 0, 0, 0, 0);

        // The runner id is stored as the cell tag, which ties the view to its runner.
        priceRoot.setTag(runner.getId());

        // An empty runner id or a fake market gives a neutral "-" cell with no tap action, and the
        // offer and status checks below are skipped.
        if (runner.getId().isEmpty() || runner.getMarket().isFake()) {
            //neutral price so no price
            priceRoot.setOnClickListener(null);
            priceRoot.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
            UiUtils.setBackgroundTint(context, priceRoot, R.color.primary);
            option.setVisibility(View.GONE);
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            priceText.setTextColor(ContextCompat.getColor(context, R.color.white));
            priceText.setMaxLines(2);
            priceText.setVisibility(View.VISIBLE);
            priceText.setText("-");
        } else {

            // A suspended or closed event or market hides both texts, shows the status icon and
            // removes the tap action.
            if (runner.getEvent().getStatus().equals("suspended") || runner.getEvent().getStatus().equals("closed") ||
                    runner.getMarket().getStatus().equals("suspended") || runner.getMarket().getStatus().equals("closed")) {

                //no price
                priceRoot.setOnClickListener(null);
                priceRoot.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.face_up_color));

                priceText.setVisibility(View.GONE);
                option.setVisibility(View.GONE);

                iconStatus.setVisibility(View.VISIBLE);
            } else {
                // A zero price shows "---" on the primary colour, clears and hides the stake text
                // and removes the tap action, but the offer colouring below still runs.
                if (price.equalsIgnoreCase("0") || price.equalsIgnoreCase("0.0") || price.equalsIgnoreCase("-0.0")) {
                    option.setVisibility(View.GONE);
                    option.setText("");
                    priceRoot.setOnClickListener(null);
                    priceText.setText("---");
                    priceText.setMaxLines(2);
                    priceRoot.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
                    UiUtils.setBackgroundTint(context, priceRoot, R.color.primary);
                    priceText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                } else {
                    priceRoot.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.primary));
                    UiUtils.setBackgroundTint(context, priceRoot, R.color.primary);
                    priceText.setText(price);
                    priceText.setMaxLines(1);
                    priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                    priceText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    // The max stake is formatted in the session currency.
                    option.setText(FormatUtils.formatCurrency(SessionManager.Companion.getInstance().getCurrency(), stakeMax));
                    option.setVisibility(View.VISIBLE);

                }
                priceText.setVisibility(View.VISIBLE);
                iconStatus.setVisibility(View.GONE);

                //Setting offers color
                if (hasOfferInMarket || (runner.getEvent().getInRunningFlag() && runner.getEvent().getAllowLiveBetting()) || odds == 0) {
                    priceRoot.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.face_up_color));
                    UiUtils.setBackgroundTint(context, priceRoot, R.color.face_up_color);
                    priceText.setTextColor(ContextCompat.getColor(context, R.color.face_up_text_color));

                    // An offer on this runner swaps the face-up colours so the cell stands out
                    // from other runners in the same market.
                    if (hasOfferOnRunner) {
                        priceRoot.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.face_up_text_color));
                        UiUtils.setBackgroundTint(context, priceRoot, R.color.face_up_text_color);
                        priceText.setTextColor(ContextCompat.getColor(context, R.color.face_up_color));

                    }
                } else {
                    // The login state is read when the cell is tapped, not when it is bound.
                    priceRoot.setOnClickListener(v -> {
                        if (SessionManager.Companion.getInstance().isLoggedIn()) {
                            // New modal version
                            Log.d("MB_ZERO","New modal");
                            // The modal gets the runner, the display price and the raw odds, with
                            // the side fixed to "back".
                            MbZeroBettingModalDialog dialog = new MbZeroBettingModalDialog(context, runner,
                                    price, odds, "back", "true", true,0);
                            // A context that is not an AppCompatActivity makes this cast throw.
                            dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), dialog.getTag());

                        } else {
                            // The first button goes to account creation and the second to login;
                            // both open the screen with VERTICAL set to "MB_ZERO".
                            BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(false,context.getString(R.string.menulogin),
                                    context.getString(R.string.You_have_to_be_logged_in_to_view_in_play_event), "",
                                    "", context.getString(R.string.createAccount),context.getString(R.string.login), "DISABLED", -1, new BottomSheetFragment.OnDialogClickListener() {
                                @Override
                                public void onFirstButtonClick() {
                                    Intent i = new Intent(context, SignUpActivity.class);
                                    i.putExtra("VERTICAL", "MB_ZERO");
                                    context.startActivity(i);
                                }

                                @Override
                                public void onSecondButtonClick() {
                                    Intent i = new Intent(context, LoginActivity.class);
                                    i.putExtra("VERTICAL", "MB_ZERO");
                                    context.startActivity(i);
                                }

                                // The third button and dismiss have no action.
                                @Override
                                public void onThirdButtonClick() {

                                }

                                @Override
                                public void onDismiss() {

                                }
                            });
                            bottomSheetFragment.show(
                                    ((AppCompatActivity) context).getSupportFragmentManager(),
                                    bottomSheetFragment.getTag()
                            );
                        }

                    });

                }
            }

        }

        // Runs on every path, so the second text always ends up GONE whatever the branches above
        // set.
        option.setVisibility(View.GONE);

    }
}
