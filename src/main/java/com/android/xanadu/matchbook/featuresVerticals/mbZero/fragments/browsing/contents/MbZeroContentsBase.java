/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents;

public abstract class MbZeroContentsBase {



}
