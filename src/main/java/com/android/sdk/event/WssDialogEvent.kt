/*
 * Event payload that bundles a runner, a Context and an optional untyped map.
 */
package com.android.sdk.event

import android.content.Context

import com.android.sdk.model.sportEventsData.Runner

data class WssDialogEvent(val runner: Runner, val context: Context, val runnerIdToPosition: Map<*, *>?)
