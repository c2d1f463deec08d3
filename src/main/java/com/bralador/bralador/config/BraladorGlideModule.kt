package com.bralador.bralador.config

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * Global Glide settings configuration class.
 */
@GlideModule
class BraladorGlideModule : AppGlideModule()
