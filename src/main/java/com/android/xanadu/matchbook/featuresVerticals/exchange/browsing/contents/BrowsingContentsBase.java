/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents;

public abstract class BrowsingContentsBase {
}
