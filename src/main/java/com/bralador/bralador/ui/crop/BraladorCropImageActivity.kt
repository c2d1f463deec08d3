package com.bralador.bralador.ui.crop

import com.canhub.cropper.CropImageActivity

/**
 * The app's crop screen, started by [BraladorCropImageContract]: the served cropper's activity,
 * which reads the source and options from the contract's extras and returns the cropped image.
 */
class BraladorCropImageActivity : CropImageActivity()
