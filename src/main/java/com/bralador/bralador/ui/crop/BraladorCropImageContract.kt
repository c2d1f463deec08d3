package com.bralador.bralador.ui.crop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView

/**
 * Provides an [Intent] for cropping Image with [BraladorCropImageActivity].
 */
class BraladorCropImageContract : ActivityResultContract<CropImageContractOptions, CropImageView.CropResult>() {

    /**
     * @inheritDoc
     */
    override fun createIntent(context: Context, input: CropImageContractOptions): Intent {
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
    override fun parseResult(resultCode: Int, intent: Intent?): CropImageView.CropResult {
        // A missing extra or one of another type becomes null.
        val imageCropResult = intent?.getParcelableExtra<Parcelable>(
            "CROP_IMAGE_EXTRA_RESULT"
        ) as? CropImage.ActivityResult

        // Cancellation and a missing result both map to CropImage.CancelledResult. Any other result code with a result
        // present passes the result through.
        return if (imageCropResult == null || resultCode == Activity.RESULT_CANCELED) {
            CropImage.CancelledResult
        } else {
            imageCropResult
        }
    }
}
