/*
 * Builds the single navigation direction that leaves the casino search page, to the reality-check
 * dialog with a required methodType string. The nested action stores the argument in a map and
 * writes it to a Bundle on request. It equals another instance only when both the methodType and
 * the action id match, and its hash is built from those same two values.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.android.xanadu.matchbook.R;

import java.util.HashMap;

public class SearchFragmentDirections {
    private SearchFragmentDirections() {
    }

    @NonNull
    public static ActionCasinoSearchFragmentToEmRealityCheckDialogFragment actionCasinoSearchFragmentToEmRealityCheckDialogFragment(
            @NonNull String methodType) {
        return new ActionCasinoSearchFragmentToEmRealityCheckDialogFragment(methodType);
    }

    public static class ActionCasinoSearchFragmentToEmRealityCheckDialogFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCasinoSearchFragmentToEmRealityCheckDialogFragment(@NonNull String methodType) {
            // A null from Java callers gets past the @NonNull annotation, so it is rejected here
            // before it can be stored.
            if (methodType == null) {
                throw new IllegalArgumentException("Argument \"methodType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("methodType", methodType);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Construction always puts the key, so the resulting Bundle always carries methodType
            // as a string.
            if (arguments.containsKey("methodType")) {
                __result.putString("methodType", (String) arguments.get("methodType"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_casinoSearchFragment_to_emRealityCheckDialogFragment;
        }

        @NonNull
        public String getMethodType() {
            return (String) arguments.get("methodType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCasinoSearchFragmentToEmRealityCheckDialogFragment that = (ActionCasinoSearchFragmentToEmRealityCheckDialogFragment) object;
            if (getMethodType() == null ? that.getMethodType() != null : !getMethodType().equals(that.getMethodType())) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // With a null methodType the first term is 0, giving (0 + 31) * 31 + actionId = 961 +
            // actionId.
            return (((getMethodType() != null ? getMethodType().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionCasinoSearchFragmentToEmRealityCheckDialogFragment(actionId=" + getActionId() + "){methodType=" + getMethodType() + "}";
        }
    }
}
