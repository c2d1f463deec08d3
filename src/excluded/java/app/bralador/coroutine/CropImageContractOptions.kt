/*
 * Bundles an optional source Uri with an h_2 options value.
 */
package app.bralador.coroutine

import android.net.Uri
import com.canhub.cropper.h_2

data class CropImageContractOptions(val uri: Uri?, val cropImageOptions: h_2)
