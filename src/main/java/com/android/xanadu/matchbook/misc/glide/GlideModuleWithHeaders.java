/*
 * Registers Factory so String image models load as InputStreams through HeaderLoader; append
 * places it after loaders already registered for that pair.
 */
package com.android.xanadu.matchbook.misc.glide;

import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public class GlideModuleWithHeaders extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        registry.append(String.class, InputStream.class, new Factory());
    }
}
