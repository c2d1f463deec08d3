package com.bralador.bralador.ui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.d_2
import imagecrop.CropImageRequest
import app.bralador.coroutine.CropSource
import app.bralador.coroutine.ImageCropResult

/**
 * Provides an [Intent] for cropping Image with [BraladorCropImageActivity].
 */
class BraladorCropImageContract : ActivityResultContract<CropImageRequest, CropSource>() {

    /**
     * @inheritDoc
     */
    override fun createIntent(context: Context, input: CropImageRequest): Intent {
        // Destructuring follows the request's declaration order: source URI, then options.
        val (uri, cropImageOptions) = input
        val intent = Intent(context, BraladorCropImageActivity::class.java)
        // Both extras are nested in one bundle under CROP_IMAGE_EXTRA_BUNDLE. The crop activity
        // must unpack them with these same keys.
        val bundle = Bundle(2)
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions)
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
        return intent
    }

    /**
     * @inheritDoc
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CropSource {
        // A missing extra or one of another type becomes null.
        val imageCropResult = intent?.getParcelableExtra<Parcelable>(
            "CROP_IMAGE_EXTRA_RESULT"
        ) as? ImageCropResult

        // Cancellation and a missing result both map to d_2.u. Any other result code with a result
        // present passes the result through.
        return if (imageCropResult == null || resultCode == Activity.RESULT_CANCELED) {
            d_2.u
        } else {
            imageCropResult
        }
    }
}
