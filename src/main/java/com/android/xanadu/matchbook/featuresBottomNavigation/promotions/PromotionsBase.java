/*
 * Abstract class with no members, holding no state or behaviour.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.promotions;

public abstract class PromotionsBase {
}
