package com.bralador.bralador.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.callbacks4.VideoCompletionListener
import app.callbacks4.VideoPreparedListener
import app.theme2.BaseActivity
import com.bralador.bralador.databinding.ActivityVideoviewBinding

/**
 * Plays one video full screen from the url in the video_url extra; the loader shows until the
 * player is prepared, and the screen closes when the video ends.
 */
class VideoViewActivity : BaseActivity() {

    lateinit var binding: ActivityVideoviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val url = intent?.getStringExtra(VIDEO_URL)
        if (url == null) {
            finish()
            return
        }
        binding.videoView.setOnPreparedListener(VideoPreparedListener(this))
        binding.videoView.setOnCompletionListener(VideoCompletionListener(this))
        binding.videoView.setVideoURI(Uri.parse(url))
    }

    companion object {
        const val VIDEO_URL = "video_url"

        fun createIntent(context: Context, url: String): Intent =
            Intent(context, VideoViewActivity::class.java).putExtra(VIDEO_URL, url)

        fun getIntent(context: Context, url: String): Intent = createIntent(context, url)
    }
}
