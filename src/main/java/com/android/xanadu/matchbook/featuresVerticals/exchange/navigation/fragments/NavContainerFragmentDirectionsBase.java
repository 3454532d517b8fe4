/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.navigation.fragments;

public abstract class NavContainerFragmentDirectionsBase {

}
