/*
 * Glide request listener that ties a banner container's visibility to its image load. A failed
 * load hides the container, so no empty frame stays on screen, and a successful load reveals it.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.banners

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

// Shows the banner container once its image has loaded and hides it when loading fails.
class BannersManagerCompanionSetUpBannerClosure2 internal constructor(private val layout: RelativeLayout) : RequestListener<Drawable> {
    /**
     * Returning false leaves Glide to carry on with its normal failure handling, such as showing
     * any error placeholder set on the request.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        this.layout.setVisibility(View.GONE)
        return false
    }

    /**
     * Returning false lets Glide still put the drawable into the target; returning true would mean
     * the listener consumed it, and the image would not appear.
     */
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        this.layout.setVisibility(View.VISIBLE)
        return false
    }
}
