/*
 * Event payload with one isFromReg flag, false when omitted.
 */
package com.android.sdk.event

data class SessionBeginEvent(val isFromReg: Boolean = false)
