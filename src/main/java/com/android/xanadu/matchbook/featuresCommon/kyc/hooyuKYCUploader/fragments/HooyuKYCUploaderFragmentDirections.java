/*
 * The KYC upload action carries no arguments, so a plain ActionOnlyNavDirections holding its
 * action id is enough.
 */
package com.android.xanadu.matchbook.featuresCommon.kyc.hooyuKYCUploader.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

public class HooyuKYCUploaderFragmentDirections {
  private HooyuKYCUploaderFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToKycUpload() {
    return new ActionOnlyNavDirections(R.id.action_to_kyc_upload);
  }
}
