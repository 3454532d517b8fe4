package com.android.xanadu.matchbook.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.android.xanadu.matchbook.uiCustomComponents.InputEditField;
import com.android.xanadu.matchbook.uiCustomComponents.InputFieldDate;
import com.google.android.material.button.MaterialButton;

public final class FragmentSignUpStep1ContentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RegCurrencySelectorBinding currencySelectorBinding;

  @NonNull
  public final FooterSignUpBinding footerBinding;

  @NonNull
  public final ToolbarFullScreenBinding toolbarBinding;

  @NonNull
  public final InputFieldDate dateField;

  @NonNull
  public final InputEditField firstField;

  @NonNull
  public final InputEditField secondField;

  @NonNull
  public final InputEditField thirdField;

  @NonNull
  public final InputEditField fourthField;

  @NonNull
  public final InputEditField fifthField;

  @NonNull
  public final InputEditField sixthField;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final StepSelectorReg1Binding stepSelectorBinding;

  private FragmentSignUpStep1ContentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleText, @NonNull RegCurrencySelectorBinding currencySelectorBinding,
      @NonNull FooterSignUpBinding footerBinding, @NonNull ToolbarFullScreenBinding toolbarBinding,
      @NonNull InputFieldDate dateField, @NonNull InputEditField firstField,
      @NonNull InputEditField secondField, @NonNull InputEditField thirdField,
      @NonNull InputEditField fourthField, @NonNull InputEditField fifthField,
      @NonNull InputEditField sixthField, @NonNull MaterialButton submitButton,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollView,
      @NonNull View dividerView, @NonNull StepSelectorReg1Binding stepSelectorBinding) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.currencySelectorBinding = currencySelectorBinding;
    this.footerBinding = footerBinding;
    this.toolbarBinding = toolbarBinding;
    this.dateField = dateField;
    this.firstField = firstField;
    this.secondField = secondField;
    this.thirdField = thirdField;
    this.fourthField = fourthField;
    this.fifthField = fifthField;
    this.sixthField = sixthField;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.dividerView = dividerView;
    this.stepSelectorBinding = stepSelectorBinding;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStep1ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558598, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStep1ContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362234;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362235;
      View currencySelector = ViewBindings.findChildViewById(rootView, id);
      if (currencySelector == null) {
        break missingId;
      }
      RegCurrencySelectorBinding currencySelectorBinding = RegCurrencySelectorBinding.bind(currencySelector);

      id = 2131362483;
      View footerSignUp = ViewBindings.findChildViewById(rootView, id);
      if (footerSignUp == null) {
        break missingId;
      }
      FooterSignUpBinding footerBinding = FooterSignUpBinding.bind(footerSignUp);

      id = 2131362498;
      View toolbarFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFullScreen == null) {
        break missingId;
      }
      ToolbarFullScreenBinding toolbarBinding = ToolbarFullScreenBinding.bind(toolbarFullScreen);

      id = 2131362591;
      InputFieldDate dateField = (InputFieldDate) ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = 2131362592;
      InputEditField firstField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = 2131362594;
      InputEditField secondField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = 2131362595;
      InputEditField thirdField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (thirdField == null) {
        break missingId;
      }

      id = 2131362596;
      InputEditField fourthField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (fourthField == null) {
        break missingId;
      }

      id = 2131362597;
      InputEditField fifthField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (fifthField == null) {
        break missingId;
      }

      id = 2131362603;
      InputEditField sixthField = (InputEditField) ViewBindings.findChildViewById(rootView, id);
      if (sixthField == null) {
        break missingId;
      }

      id = 2131362881;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363025;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363171;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363201;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363276;
      View stepSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (stepSelector1 == null) {
        break missingId;
      }
      StepSelectorReg1Binding stepSelectorBinding = StepSelectorReg1Binding.bind(stepSelector1);

      return new FragmentSignUpStep1ContentBinding((FrameLayout) rootView, titleText,
          currencySelectorBinding, footerBinding, toolbarBinding, dateField, firstField, secondField,
          thirdField, fourthField, fifthField, sixthField, submitButton, progressBar, scrollView,
          dividerView, stepSelectorBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
