/*
 * Turns a String image model into a Glide URL request that carries fixed client headers.
 * BaseGlideUrlLoader calls getUrl and getHeaders, builds a GlideUrl and hands it to the wrapped
 * loader. The Object overrides only cast the model and forward to the String overloads.
 */
package com.android.xanadu.matchbook.misc.glide;

import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import com.bumptech.glide.load.Options;

class HeaderLoader extends BaseGlideUrlLoader {
    // headers sent with every image request
    private static final Headers HEADERS = new LazyHeaders.Builder()
            .addHeader("Cookie", "mb-client-type=mobile-android")
            .addHeader("mb-client", "mobile-android")
            .build();

    protected HeaderLoader(
            ModelLoader urlLoader) {
        super(urlLoader);
    }

    /**
     * Claims every model, so a model that is not a String fails the cast with ClassCastException.
     */
    @Override
    public boolean handles(Object model) {
        return canHandle((String) model);
    }

    @Override
    protected Headers getHeaders(Object model, int width, int height, Options options) {
        return getHeaders((String) model, width, height, options);
    }

    /**
     * Width, height and options are ignored, and the string is used unchanged as the URL.
     */
    @Override
    protected String getUrl(Object model, int width, int height, Options options) {
        return getModelKey((String) model, width, height, options);
    }

    protected Headers getHeaders(String model, int width, int height, Options options) {
        return HEADERS;
    }

    protected String getModelKey(String model, int width, int height, Options options) {
        return model;
    }

    public boolean canHandle(String model) {
        return true;
    }
}
