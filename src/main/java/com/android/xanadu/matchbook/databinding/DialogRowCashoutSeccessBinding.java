/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.android.xanadu.matchbook.databinding;

public final class DialogRowCashoutSeccessBinding {
}
