/*
 * Static Android UI helpers: font-scale reset, rotation animations, coloured text, pixel and dp
 * conversion, keyboard control, margins, tint and snackbars. The three snackbar builders share one
 * anchoring rule. An explicit anchor view wins; otherwise they use the Exchange activity's anchor
 * view (and, for titled and coloured snackbars, the MB Zero one), and any other activity falls
 * back to its content root. Snackbars are returned unshown with short duration, so callers call
 * show(). Several helpers swallow every exception and do nothing on failure.
 */
package com.android.xanadu.matchbook.misc.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.android.xanadu.matchbook.R;
import com.android.xanadu.matchbook.application.AppConfigAndConst;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixActivity;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalCasinoEveryMatrixLiveActivity;
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.VerticalVirtualsEveryMatrixActivity;
import com.android.xanadu.matchbook.featuresVerticals.exchange.VerticalExchangeActivity;
import com.android.xanadu.matchbook.featuresVerticals.mbZero.VerticalMbZeroActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import java.util.Set;

import androidx.core.content.ContextCompat;

public class UiUtils {
    /**
     * Built from no arguments, so the set is empty and cannot be modified.
     */
    private static final Set<String> EMPTY_STRINGS = ImmutableSets.toUnmodifiableSet();

    /**
     * Changes the passed configuration in place. fontScale is forced to 1 before scaledDensity is
     * computed from it, so density 2.75 gives scaledDensity 2.75 whatever the user setting. The
     * result is then applied to the base context's resources, and any failure is ignored.
     */
    public static void resetFontScale(AppCompatActivity appCompatActivity, Configuration configuration) {
        try {
            configuration.fontScale = 1;
            DisplayMetrics metrics = appCompatActivity.getResources().getDisplayMetrics();
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            appCompatActivity.getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }catch (Exception ex){}
    }

    /**
     * Rotation is an absolute angle, so repeated calls here or in the rotateTo helpers do not add
     * up; each one animates from the current angle over 150 ms.
     */
    public static void resetRotation(View view) {
        view.animate()
                .setDuration(150)
                .rotation(0);
    }

    /**
     * Matching is exact and case-sensitive, and an unknown colour returns the text with no span. A
     * matching span always covers the whole text.
     */
    public static Spannable colorText(Context context, String text, String color) {
        SpannableString stringSpannable = new SpannableString(text);
        if (color.equals("white")) {
            stringSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, stringSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color.equals("blue")) {
            stringSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.back_text_color)), 0, stringSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color.equals("green")) {
            stringSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.mb_green)), 0, stringSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color.equals("red")) {
            stringSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.negative_text_color)), 0, stringSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color.equals("gray")) {
            stringSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.summary_tint)), 0, stringSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return stringSpannable;
    }

    public static float pxToDp(int pixel, Context context){
        // densityDpi / 160 gives the density factor; the float divisor keeps 420 dpi at 2.625
        // instead of 2. Example: 300 px at 480 dpi is 300 / 3 = 100 dp.
        return pixel / (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Focus no longer opens the soft keyboard, and the text cannot be selected.
     */
    public static void disableSoftInput(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
        editText.setTextIsSelectable(false);
    }

    /**
     * Multiplies dp by this context's display density, e.g. 28 dp at density 3 gives 84 px.
     */
    public static float dpToPx(Context context, float dpi) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpi, context.getResources().getDisplayMetrics());
    }

    /**
     * Reads metrics from the system Resources rather than an activity, so it needs no context.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Checks run in this order and the first match wins; any other activity, including null, maps
     * to EXCHANGE.
     */
    public static AppConfigAndConst.Verticals getVerticalOf(FragmentActivity activity){
        if (activity instanceof VerticalExchangeActivity){
            return AppConfigAndConst.Verticals.EXCHANGE;
        }else if (activity instanceof VerticalMbZeroActivity){
            return AppConfigAndConst.Verticals.MB_ZERO;
        }else if (activity instanceof VerticalVirtualsEveryMatrixActivity){
            return AppConfigAndConst.Verticals.VIRTUALS;
        }else if (activity instanceof VerticalCasinoEveryMatrixActivity){
            return AppConfigAndConst.Verticals.CASINO_EVERY_MATRIX;
        }else if (activity instanceof VerticalCasinoEveryMatrixLiveActivity){
            return AppConfigAndConst.Verticals.CASINO_LIVE_EVERY_MATRIX;
        }else{
            return AppConfigAndConst.Verticals.EXCHANGE;
        }
    }

    /**
     * Works only when the context is an AppCompatActivity; any other context fails the cast, the
     * exception is swallowed and the keyboard stays as it is. With no focused view, a new View is
     * created so a window token can still be passed.
     */
    public static void hideKeyboard(Context context){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = ((AppCompatActivity) context).getCurrentFocus();
            if (view == null){
                view = new View(context);
            }
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (Exception ex){}
    }

    /**
     * Uses the given view's window token. A null view or a missing service ends in a swallowed
     * exception.
     */
    public static void hideKeyboardFromView(Context context, View view){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }catch (Exception ex){}
    }

    /**
     * subtitle and type must not be null, since isEmpty and equalsIgnoreCase are called on them. A
     * non-empty subtitle becomes a second line: "Saved" and "2 bets" give "Saved\n2 bets".
     * Duration -1 is Snackbar.LENGTH_SHORT.
     */
    public static com.google.android.material.snackbar.Snackbar showSnackbar(Activity mContext, View anchorView, String mainTitle, String subtitle, String type) {
        if (!subtitle.isEmpty()) {
            mainTitle = mainTitle + "\n" + subtitle;
        }
        Snackbar snackbar;
        if (anchorView != null){
            snackbar = Snackbar.make(anchorView, mainTitle, -1);
            snackbar.setAnchorView(anchorView);
        }else{
            if (mContext instanceof VerticalExchangeActivity) {
                View anchorViewEx = ((VerticalExchangeActivity) mContext).getAnchorView();
                snackbar = Snackbar.make(anchorViewEx, mainTitle, -1);
                snackbar.setAnchorView(anchorViewEx);
            }else {
                snackbar = Snackbar.make(mContext.findViewById(android.R.id.content), mainTitle, -1);
            }
        }
        // Types compare case-insensitively, each check stands alone, and an unknown type keeps the
        // default background.
        if (type.equalsIgnoreCase("blue")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(mContext, R.color.mb_blue));
        }
        if (type.equalsIgnoreCase("red")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(mContext, R.color.mb_red));
        }
        if (type.equalsIgnoreCase("gray")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(mContext, R.color.snackbar_gray));
        }
        if (type.equalsIgnoreCase("green")) {
            snackbar.setBackgroundTint(ContextCompat.getColor(mContext, R.color.mb_green));
        }
        // Sets the built-in message view, the only text this variant uses, to 12 sp.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        return snackbar;
    }

    /**
     * The built-in message stays empty because the text goes into the inflated custom_snackbar
     * view.
     */
    public static com.google.android.material.snackbar.Snackbar showTitledSnackbar(Activity mContext, View anchorView, String mainTitle, String subtitle) {
        Snackbar snackbar;

        if (anchorView != null){
            snackbar = Snackbar.make(anchorView, "", -1);
            snackbar.setAnchorView(anchorView);
        }else{
            if (mContext instanceof VerticalExchangeActivity) {
                View anchorViewEx = ((VerticalExchangeActivity) mContext).getAnchorView();
                snackbar = Snackbar.make(anchorViewEx, "", -1);
                snackbar.setAnchorView(anchorViewEx);
                // Without an explicit anchor, Exchange and MB Zero bars move down 28 dp, converted
                // to pixels by dpToPx.
                snackbar.getView().setTranslationY(UiUtils.dpToPx(mContext,28f));
            }else if (mContext instanceof VerticalMbZeroActivity) {
                View anchorViewEx = ((VerticalMbZeroActivity) mContext).getAnchorView();
                snackbar = Snackbar.make(anchorViewEx, "", -1);
                snackbar.setAnchorView(anchorViewEx);
                snackbar.getView().setTranslationY(UiUtils.dpToPx(mContext,28f));
            }else {
                snackbar = Snackbar.make(mContext.findViewById(android.R.id.content), "", -1);
            }
        }

        // Inflated with no parent; it gets one only when added to the snackbar layout below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_snackbar, null);
        Snackbar.SnackbarLayout
                snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        TextView tvMainTitle = ((TextView) view.findViewById(R.id.tvMainTitle));
        TextView tvSubTitle = ((TextView) view.findViewById(R.id.tvSubTitle));
        tvMainTitle.setText(String.format("",mainTitle));
        tvSubTitle.setText(subtitle);

        // custom content goes in front of the default snackbar views
        snackBarLayout.addView(view,0);

        return snackbar;
    }

    /**
     * Anchors like showTitledSnackbar but without the 28 dp shift. Title and subtitle go into
     * snackbar_custom_view, and type colours only its vGreenIndicator strip, with any of the four
     * colours.
     */
    public static com.google.android.material.snackbar.Snackbar showColoredSnackbar(Activity mContext, View anchorView, String mainTitle, String subtitle, String type) {
        Snackbar snackbar;
        if (anchorView != null){
            snackbar = Snackbar.make(anchorView, "", -1);
            snackbar.setAnchorView(anchorView);
        }else{
            if (mContext instanceof VerticalExchangeActivity) {
                View anchorViewEx = ((VerticalExchangeActivity) mContext).getAnchorView();
                snackbar = Snackbar.make(anchorViewEx, "", -1);
                snackbar.setAnchorView(anchorViewEx);
            }else if (mContext instanceof VerticalMbZeroActivity) {
                View anchorViewEx = ((VerticalMbZeroActivity) mContext).getAnchorView();
                snackbar = Snackbar.make(anchorViewEx, "", -1);
                snackbar.setAnchorView(anchorViewEx);
            }else {
                snackbar = Snackbar.make(mContext.findViewById(android.R.id.content), "", -1);
            }
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.snackbar_custom_view, null);
        Snackbar.SnackbarLayout
                snackBarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        LinearLayout vGreenIndicator = (LinearLayout) view.findViewById(R.id.vGreenIndicator);
        TextView tvMainTitle = ((TextView) view.findViewById(R.id.expiry_text));
        TextView tvSubTitle = ((TextView) view.findViewById(R.id.snackbarSubTitle));
        tvMainTitle.setText(mainTitle);
        tvSubTitle.setText(subtitle);



        snackBarLayout.addView(view,0);

        // Compared case-insensitively; an unknown type leaves the strip with its layout colour.
        if (type.equalsIgnoreCase("blue")) {
            vGreenIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mb_blue));
        }
        if (type.equalsIgnoreCase("red")) {
            vGreenIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mb_red));
        }
        if (type.equalsIgnoreCase("gray")) {
            vGreenIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.snackbar_gray));
        }
        if (type.equalsIgnoreCase("green")) {
            vGreenIndicator.setBackgroundColor(ContextCompat.getColor(mContext, R.color.mb_green));
        }
        return snackbar;
    }

    public static void rotateTo90(View view) {
        view.animate()
                .setDuration(150)
                .rotation(90);
    }

    public static void rotateTo180(View view) {
        view.animate()
                .setDuration(150)
                .rotation(180);
    }

    /**
     * colorId is a colour or colour-state-list resource id; a bad id or any other failure is
     * ignored and the tint stays unchanged.
     */
    public static void setBackgroundTint(Context context, ViewGroup view, int colorId){
        try {
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, colorId));
        }catch (Exception ex){}
    }

    /**
     * Values are pixels, and views whose layout params have no margins are left as they are.
     * requestLayout makes the new margins take effect.
     */
    public static void setMargins2(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Uses SHOW_FORCED as the show flag and HIDE_IMPLICIT_ONLY as the hide flag; a missing service
     * or any other failure is ignored.
     */
    public static void toggleKeyboard(Context context){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }catch (Exception ex){}
    }
}
