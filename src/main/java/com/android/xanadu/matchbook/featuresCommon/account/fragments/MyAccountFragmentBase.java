/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.android.xanadu.matchbook.featuresCommon.account.fragments;

public abstract class MyAccountFragmentBase {
}
