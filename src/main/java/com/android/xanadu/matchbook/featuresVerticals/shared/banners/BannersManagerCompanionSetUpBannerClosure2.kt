package com.android.xanadu.matchbook.featuresVerticals.shared.banners

import O3.e_2
import P3.h_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import w3.a_2
import y3.q_2

// Shows the banner container once its image has loaded and hides it when loading fails.
class BannersManagerCompanionSetUpBannerClosure2 internal constructor(private val layout: RelativeLayout) : e_2<Drawable> {
    override fun b(e: q_2?, model: Any?, target: h_2<Drawable>, isFirstResource: Boolean): Boolean {
        this.layout.setVisibility(View.GONE)
        return false
    }

    override fun a(resource: Drawable, model: Any, target: h_2<Drawable>?, dataSource: a_2, isFirstResource: Boolean): Boolean {
        this.layout.setVisibility(View.VISIBLE)
        return false
    }
}
