package com.android.xanadu.matchbook.misc.glide;

import C3.h_2;
import C3.n_2;
import C3.o_2;
import C3.r_2;

import java.io.InputStream;

class Factory implements o_2 {

    @Override
    public n_2 c(
            r_2 multiFactory) {
        n_2 delegate =
                multiFactory.d(h_2.class, InputStream.class);
        return new HeaderLoader(delegate);
    }

    @Override
    public void e() {
        // do nothing
    }
}
