/*
 * Declares an abstract class with no fields or methods, so it holds no state.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.containers;

public abstract class ExchangeContainerBase {
}
