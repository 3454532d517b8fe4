/*
 * Supplies Glide with HeaderLoader instances. build asks the multi-factory for the
 * GlideUrl-to-InputStream loader and wraps it, so header-carrying URLs still go through that
 * loader.
 */
package com.android.xanadu.matchbook.misc.glide;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

class Factory implements ModelLoaderFactory {

    @Override
    public ModelLoader build(
            MultiModelLoaderFactory multiFactory) {
        ModelLoader delegate =
                multiFactory.build(GlideUrl.class, InputStream.class);
        return new HeaderLoader(delegate);
    }

    @Override
    public void teardown() {
        // do nothing
    }
}
