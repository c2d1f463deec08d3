package com.bralador.bralador.ui.aggregated_architecture.upload_media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bralador.bralador.R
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
        val input = EditText(this)
        val gallery = Button(this).apply {
            text = "+"
            setOnClickListener { viewModel.chooseFromGalleryBtnClicked() }
        }
        val send = Button(this).apply {
            setText(R.string.send)
            setOnClickListener { viewModel.sendBtnClicked(input.text.toString()) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(gallery)
            addView(send)
        })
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
