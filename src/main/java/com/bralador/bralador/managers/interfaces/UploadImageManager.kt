package com.bralador.bralador.managers.interfaces

import android.content.Context
import android.net.Uri

import com.bralador.bralador.ui.aggregated_architecture.profile.utils.PictureUpload

import java.io.File

interface UploadImageManager {
    /**
     * The result comes back through pictureUploadCallback, not a return value.
     */
    fun getSignedUrl(context: Context, imageUri: Uri, file: File, pictureUploadCallback: PictureUpload)

    /** Uploads a feature request's picture (a file path), reporting its progress; returns its url. */
    suspend fun uploadFeaturePicture(context: Context, picture: String, progressCallback: (Double) -> Unit): String
}
