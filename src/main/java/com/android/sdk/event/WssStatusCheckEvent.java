/*
 * Empty event type with no fields, constructor arguments or methods.
 */
package com.android.sdk.event;

public class WssStatusCheckEvent {
}
