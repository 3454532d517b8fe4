/*
 * Abstract class with no members; it declares no state or behaviour of its own.
 */
package com.android.xanadu.matchbook.featuresCommon.signIn.fragments;

public abstract class SignInFragmentBase {
}
