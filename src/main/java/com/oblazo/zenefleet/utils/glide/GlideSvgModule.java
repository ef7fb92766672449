/*
 * Plugs SVG support into Glide through the app-level module, linking a decode step and a transcode
 * step. It also switches off manifest scanning, so only what is registered here is added.
 */
package com.oblazo.zenefleet.utils.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.bumptech.glide.module.AppGlideModule;

import svg.SvgDecoder;
import svg.SvgDrawableTranscoder;

import java.io.InputStream;

import com.caverock.androidsvg.SVG;

/**
 * Input streams are decoded by SvgDecoder into SVG, which SvgDrawableTranscoder then turns into a
 * PictureDrawable.
 */
public class GlideSvgModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide,
                  Registry registry) {
        // register binds the transcoder from SVG to PictureDrawable, while append puts the decoder
        // after any decoders Glide already has for InputStream, so those are tried first.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
                .append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading module entries from the manifest, which keeps
        // this annotated module the single source of registrations.
        return false;
    }
}
