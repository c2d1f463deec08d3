package com.bralador.bralador.ui.aggregated_architecture.content.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.theme2.BaseActivity
import app.ui.content.ContentPostDisplayData
import com.bralador.bralador.databinding.ActivityContentPostBinding

/**
 * Private to this file, so only code here can read them.
 */
private const val MIN_VIEWS_COUNT_TO_SHOW = 19
private const val MAX_CONTRIBUTORS_TO_SHOW = 6

/**
 * One content post, opened with its ContentPostDisplayData (post id, optional comment to scroll
 * to) under the CONTENT_POST_DATA extra.
 */
class ContentPostActivity : BaseActivity() {

    private lateinit var binding: ActivityContentPostBinding

    val postId: String?
        get() = displayData()?.postId

    private fun displayData(): ContentPostDisplayData? =
        intent?.extras?.getParcelable(CONTENT_POST_DATA) as ContentPostDisplayData?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        const val CONTENT_POST_DATA = "CONTENT_POST_DATA"

        fun getIntent(context: Context, displayData: ContentPostDisplayData): Intent =
            Intent(context, ContentPostActivity::class.java).putExtra(CONTENT_POST_DATA, displayData)
    }
}
