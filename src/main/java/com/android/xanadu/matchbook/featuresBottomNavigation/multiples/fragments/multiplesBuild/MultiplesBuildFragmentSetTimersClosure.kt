/*
 * Timer task that, through the handler, refreshes the fragment's adapter. With more than one
 * selection it then requests margins; otherwise it clears the adapter's errors, refreshes again
 * and updates the multiples state.
 */
package com.android.xanadu.matchbook.featuresBottomNavigation.multiples.fragments.multiplesBuild

import android.os.Handler

import java.util.TimerTask

class MultiplesBuildFragmentSetTimersClosure internal constructor(
    val handler: Handler,
    val fragment: MultiplesBuildFragment
) : TimerTask() {

    override fun run() {
        handler.post {
            refreshAdapter(fragment)
        }
    }

    private fun refreshAdapter(fragment: MultiplesBuildFragment) {
        // Does nothing when the fragment has no adapter.
        val adapterTmp = fragment.adapter ?: return
        adapterTmp.notifyDataSetChanged()

        if (fragment.selections.keys.count() > 1) {
            fragment.requestMargins()
            return
        }

        if (fragment.contentBinding == null) {
            return
        }
        val adapter = fragment.adapter!!
        adapter.errors = ArrayList()
        adapter.notifyDataSetChanged()
        fragment.updateMultiplesState()
    }
}
