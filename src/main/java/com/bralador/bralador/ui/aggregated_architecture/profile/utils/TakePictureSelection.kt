/*
 * Callbacks for a picture choice: camera, gallery, or removing the photo.
 */
package com.bralador.bralador.ui.aggregated_architecture.profile.utils

interface TakePictureSelection {
    fun onTakeFromCamera()
    fun onTakeFromGallery()
    fun onRemovePhoto()
}
