package com.android.xanadu.matchbook.misc.glide;

import M3.a_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public class GlideModuleWithHeaders extends a_2 {

    @Override
    public void a(Context context, Glide glide, Registry registry) {
        super.a(context, glide, registry);
        registry.o(String.class, InputStream.class, new Factory());
    }
}
