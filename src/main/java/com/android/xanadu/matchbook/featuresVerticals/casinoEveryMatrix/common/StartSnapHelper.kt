package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.common

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2

class StartSnapHelper : m_2() {

    private fun createHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        return OrientationHelper.createHorizontalHelper(layoutManager)
    }

    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        return helper.g(targetView) - helper.m()
    }

    private fun findCenterView(lm: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        val lManager: LinearLayoutManager = lm as LinearLayoutManager
        val firstChild = lManager.l2()
        val isLastItem = lManager.m2() == lManager.a() - 1

        if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
            return null
        }
        val child = lm.R(firstChild)

        return if (helper.d(child) >= helper.e(child) / 2 && helper.d(
                child
            ) > 0
        ) {
            child
        } else {
            if (lManager.h2() == lManager.a() - 1) {
                null
            } else {
                lm.R(firstChild + 1)
            }
        }
    }

    override fun c(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        if (layoutManager.z()) {
            out[0] = distanceToCenter(targetView, createHorizontalHelper(layoutManager))
        } else return super.c(layoutManager, targetView)
        return out
    }

    override fun h(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager is LinearLayoutManager) {
            return if (layoutManager.z()) {
                findCenterView(layoutManager, createHorizontalHelper(layoutManager))
            } else super.h(layoutManager)
        }
        return super.h(layoutManager)
    }
}
