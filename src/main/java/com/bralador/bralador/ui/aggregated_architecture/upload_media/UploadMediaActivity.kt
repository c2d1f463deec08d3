/*
 * Shows one of two panels. The selector panel is visible until an image is chosen; the selected
 * panel then shows the preview, a caption box, the send button and a loader. Clicks go to the view
 * model. Its localNavigation stream starts the system picker or toasts a failure,
 * absoluteImageFilePath swaps the panels, and mediaPayload ends the activity with RESULT_OK. The
 * picker's result returns through onActivityResult, which copies the document into a cache file
 * before handing the file's path to the view model.
 */
package com.bralador.bralador.ui.aggregated_architecture.upload_media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.R
import com.bralador.bralador.databinding.ActivityUploadMediaBinding
import com.bralador.bralador.ui.aggregated_architecture.upload_media.UploadMediaViewModel.NavigationTarget
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The attachment screen the chat screens open under request code 2088: the user picks an image
 * from the device's documents and may add a caption; the image is uploaded (signed upload params,
 * then the media manager) and its media id goes back as the "CMWE" extra, which
 * UploadingChatMessage.insertMediaFromResult reads.
 */
class UploadMediaActivity : AppCompatActivity() {

    /**
     * The view model is created through Koin and scoped to this activity.
     */
    private val viewModel: UploadMediaViewModelImpl by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUploadMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val selected = binding.aumMediaSelectedLayout
        // The selected-media panel stays hidden until the view model reports a file path.
        selected.root.visibility = View.GONE
        binding.aumCloseBtn.setOnClickListener { finish() }
        binding.aumMediaSelectorLayout.aumChooseFromGalleryBtn.setOnClickListener { viewModel.chooseFromGalleryBtnClicked() }
        // The caption is read when Send is clicked, so the current text is sent and may be empty.
        selected.aumSendBtn.setOnClickListener { viewModel.sendBtnClicked(selected.aumChatBox.text.toString()) }
        viewModel.localNavigation.observe(this) { target ->
            when (target) {
                // GET_CONTENT with CATEGORY_OPENABLE limits the picker to documents that the
                // content resolver can open as a stream.
                NavigationTarget.ChooseFromGallery -> startActivityForResult(
                    Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), PICK_IMAGE
                )
                NavigationTarget.UploadFailed -> Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                else -> Unit
            }
        }
        // Every new path hides the selector and shows the preview. decodeFile returns null for a
        // file it cannot decode, which leaves the preview blank.
        viewModel.absoluteImageFilePath.observe(this) { path ->
            binding.aumMediaSelectorLayout.root.visibility = View.GONE
            selected.root.visibility = View.VISIBLE
            selected.aumSelectedMedia.setImageBitmap(BitmapFactory.decodeFile(path))
        }
        // The loader's visibility follows each Boolean the view model emits.
        viewModel.showLoader.observe(this) { selected.aumProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Setting the result before finish makes sure the caller receives the payload under the
        // "CMWE" key.
        viewModel.mediaPayload.observe(this) { payload ->
            setResult(Activity.RESULT_OK, Intent().putExtra("CMWE", payload))
            finish()
        }
    }

    /** The picked document is copied into the app's cache, as the upload reads a file path. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results under any other request code still reach the superclass.
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick, a missing uri or a request code other than PICK_IMAGE leaves the
        // screen unchanged.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        // The time-based name gives each pick a new cache file rather than overwriting the
        // previous one.
        val file = File(cacheDir, "upload-" + System.currentTimeMillis())
        // If the stream cannot be opened, the view model is never told. The use blocks close both
        // streams even when the copy fails.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        viewModel.selectedImageFilePath(file.absolutePath)
    }

    companion object {
        /**
         * The request code that marks the picker's result in onActivityResult.
         */
        private const val PICK_IMAGE = 2089

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, UploadMediaActivity::class.java)
    }
}
