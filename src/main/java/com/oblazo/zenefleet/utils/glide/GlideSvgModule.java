package com.oblazo.zenefleet.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import d8.a_2;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

import java.io.InputStream;

import l8.g_2;

/**
 * Input streams are decoded by SvgDecoder into g_2, which SvgDrawableTranscoder then turns into a
 * PictureDrawable.
 */
public class GlideSvgModule extends a_2 {
    @Override
    public void a(Context context, Glide glide,
                  Registry registry) {
        registry.q(g_2.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .a(InputStream.class, g_2.class, new SvgDecoder());
    }

    @Override
    public boolean c() {
        return false;
    }
}
