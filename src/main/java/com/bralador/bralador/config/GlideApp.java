package com.bralador.bralador.config;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Stands in for the entry point Glide's annotation processor generates from the app's
 * {@link BraladorGlideModule} (the processor does not run in this build): hands on to Glide.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
