/*
 * Hosts the CMS web view content as a standalone screen. It inflates its layout in onCreate and
 * exposes the included toolbar, which CmsWebViewFragment fetches by casting its host activity.
 */
package com.android.xanadu.matchbook.featuresCommon.cmsWebView

import android.os.Bundle
import com.android.xanadu.matchbook.application.EdgeToEdgeActivity
import com.android.xanadu.matchbook.databinding.ActivityCmsSupportBinding
import com.google.android.material.appbar.MaterialToolbar

class CmsSupportActivity : EdgeToEdgeActivity() {

    /*
     * Layout Elements
     */
    private lateinit var binding: ActivityCmsSupportBinding

    /*
     * Activity.super Implementation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated here before getToolbar is called, because getToolbar reads
        // the lateinit field and throws if it is still unset.
        binding = ActivityCmsSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /*
     * Public Methods
     */
    fun getToolbar(): MaterialToolbar = binding.toolbar.toolbar
}
