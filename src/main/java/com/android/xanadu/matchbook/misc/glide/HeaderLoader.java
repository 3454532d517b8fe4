package com.android.xanadu.matchbook.misc.glide;

import C3.i_2;
import C3.k_2;
import C3.n_2;

import w3.h_2;

class HeaderLoader extends D3.a_2 {
    // headers sent with every image request
    private static final i_2 HEADERS = new k_2.a_2()
            .b("Cookie", "mb-client-type=mobile-android")
            .b("mb-client", "mobile-android")
            .c();

    protected HeaderLoader(
            n_2 urlLoader) {
        super(urlLoader);
    }

    @Override
    public boolean a(Object model) {
        return canHandle((String) model);
    }

    @Override
    protected i_2 e(Object model, int width, int height, h_2 options) {
        return getHeaders((String) model, width, height, options);
    }

    @Override
    protected String f(Object model, int width, int height, h_2 options) {
        return getModelKey((String) model, width, height, options);
    }

    protected i_2 getHeaders(String model, int width, int height, h_2 options) {
        return HEADERS;
    }

    protected String getModelKey(String model, int width, int height, h_2 options) {
        return model;
    }

    public boolean canHandle(String model) {
        return true;
    }
}
