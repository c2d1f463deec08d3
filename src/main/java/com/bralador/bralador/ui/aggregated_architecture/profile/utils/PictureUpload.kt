/*
 * Callbacks reporting a picture upload's start, resulting URL, or error.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.utils

interface PictureUpload {
    fun onPictureUploaded(url: String)
    fun onPictureUploadError(t: Throwable?)
    fun onPictureUploadStart()
}
