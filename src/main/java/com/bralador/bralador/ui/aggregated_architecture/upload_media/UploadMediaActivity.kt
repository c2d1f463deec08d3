package com.bralador.bralador.ui.aggregated_architecture.upload_media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.databinding.ActivityUploadMediaBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The attachment screen the chat screens open under request code 2088: the user picks an image
 * and may add a caption; the chosen media goes back as the "CMWE" extra, which
 * UploadingChatMessage.insertMediaFromResult reads.
 */
class UploadMediaActivity : AppCompatActivity() {

    private val viewModel: UploadMediaViewModelImpl by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUploadMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val selected = binding.aumMediaSelectedLayout
        binding.aumMediaSelectorLayout.aumChooseFromGalleryBtn.setOnClickListener { viewModel.chooseFromGalleryBtnClicked() }
        selected.aumSendBtn.setOnClickListener { viewModel.sendBtnClicked(selected.aumChatBox.text.toString()) }
        viewModel.mediaPayload.observe(this) { payload ->
            setResult(Activity.RESULT_OK, Intent().putExtra("CMWE", payload))
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, UploadMediaActivity::class.java)
    }
}
