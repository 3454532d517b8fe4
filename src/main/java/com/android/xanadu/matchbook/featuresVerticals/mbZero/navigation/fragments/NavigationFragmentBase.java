/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.navigation.fragments;

public abstract class NavigationFragmentBase {
}
