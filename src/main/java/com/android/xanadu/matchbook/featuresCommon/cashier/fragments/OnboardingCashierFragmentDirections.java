/*
 * Builds the navigation action from the cashier onboarding screen to the Nuvei cashier screen,
 * which carries one required "paymentType" string. The static factory is the only way to create
 * the action. Its constructor stores the value in a map by key. getArguments copies that value
 * into a fresh Bundle under the same key, and the Navigation library delivers that Bundle with the
 * action id from getActionId.
 */
package com.android.xanadu.matchbook.featuresCommon.cashier.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.util.HashMap;

public class OnboardingCashierFragmentDirections {
  private OnboardingCashierFragmentDirections() {
  }

  @NonNull
  public static ActionCashierOnboardingFragmentToNuveiCashierFragment actionCashierOnboardingFragmentToNuveiCashierFragment(
      @NonNull String paymentType) {
    return new ActionCashierOnboardingFragmentToNuveiCashierFragment(paymentType);
  }

  public static class ActionCashierOnboardingFragmentToNuveiCashierFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCashierOnboardingFragmentToNuveiCashierFragment(@NonNull String paymentType) {
      // Fails at construction, so a null payment type never reaches the Bundle.
      if (paymentType == null) {
        throw new IllegalArgumentException("Argument \"paymentType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentType", paymentType);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentType")) {
        String paymentType = (String) arguments.get("paymentType");
        __result.putString("paymentType", paymentType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_cashierOnboardingFragment_to_nuveiCashierFragment;
    }
  }
}
