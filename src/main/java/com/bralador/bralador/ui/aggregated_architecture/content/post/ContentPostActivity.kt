/*
 * Shows one content post opened through getIntent, whose extra is read on every call to
 * displayData and also gives the post id the view model is built from. onCreate sets a provisional
 * toolbar title from that extra, then observes the view model's two LiveData streams; subscribing
 * is the first use of the lazy view model, which creates it and starts its loading. Each post
 * emission redraws the caption, rebuilds the body views and attaches the comments fragment if none
 * is present. Each contributors emission fills six avatar slots and a "+N" counter.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.post

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import app.comments.CommentFragmentData
import app.theme2.BaseActivity
import app.ui.content.ContentPostDisplayData
import com.bralador.bralador.databinding.ActivityContentPostBinding
import com.bralador.bralador.databinding.ContentPostDynamicImageComponentBinding
import com.bralador.bralador.databinding.ContentPostDynamicTextComponentBinding
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.LeanUser
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment
import com.bralador.bralador.utils.htmlCompat
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.lazyResolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import parcel2.MessageType
import kotlin.reflect.KClass

/**
 * The count must be greater than this: 20 views shows the views container, 19 hides it.
 */
private const val MIN_VIEWS_COUNT_TO_SHOW = 19
/**
 * Matches the six avatar views in showContributors; the overflow counter is the size minus this,
 * so 9 contributors show "+3".
 */
private const val MAX_CONTRIBUTORS_TO_SHOW = 6

/**
 * One content post, opened with its ContentPostDisplayData (post id, optional comment to scroll
 * to) under the CONTENT_POST_DATA extra: its title, body components, contributors and comments.
 */
class ContentPostActivity : BaseActivity() {

    private lateinit var binding: ActivityContentPostBinding
    private val imageManager: ImageManager by inject()

    /**
     * Null when the intent has no CONTENT_POST_DATA extra; it is still passed to the view model as
     * its parameter.
     */
    val postId: String?
        get() = displayData()?.postId

    /** Koin keeps the post's view model under its interface, built from the post id. */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    private val viewModel: ContentPostViewModel by (lazyResolveViewModel(
        ContentPostViewModel::class as KClass<ViewModel>,
        { viewModelStore }, null, { defaultViewModelCreationExtras }, null, getKoinScope(),
        { parametersOf(postId) },
    ) as Lazy<ContentPostViewModel>)

    /**
     * Not cached: each call reads the extra again, and the result is null when the intent has no
     * extras or the key is absent.
     */
    private fun displayData(): ContentPostDisplayData? =
        intent?.extras?.getParcelable(CONTENT_POST_DATA) as ContentPostDisplayData?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContentPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Shown only until the loaded post arrives, whose title replaces it in showPost.
        binding.acpToolbar.mainScreenToolbar.title = displayData()?.title
        // This is the first access to viewModel, so the view model is created and starts loading
        // here.
        viewModel.postDataUi.observe(this) { showPost(it) }
        viewModel.contributors.observe(this) { showContributors(it) }
    }

    private fun showPost(data: ContentPostFullResponse) {
        // Hidden on the first emission and never shown again.
        binding.acpProgressBar.visibility = View.GONE
        val post = data.post
        binding.acpToolbar.mainScreenToolbar.title = post.title
        with(binding.containerContentPostCaptionLayout) {
            acpByUsers.text = post.titleCaption
            acpViewsCount.text = post.viewCount.toString()
            // A few views are not worth showing.
            acpViewsContainer.visibility = if (post.viewCount > MIN_VIEWS_COUNT_TO_SHOW) View.VISIBLE else View.GONE
        }
        // Every emission rebuilds the body from scratch; without clearing, a second emission would
        // append duplicate components.
        binding.acpDynamicComponentsContainer.removeAllViews()
        post.bodyComponents.forEach { component ->
            when (component.type) {
                // Text values are rendered through htmlCompat, so they may carry HTML markup.
                MessageType.TEXT -> binding.acpDynamicComponentsContainer.addView(
                    ContentPostDynamicTextComponentBinding.inflate(layoutInflater, binding.acpDynamicComponentsContainer, false)
                        .root.apply { text = component.value.htmlCompat() }
                )
                // Inflated without attaching, given to imageManager to load the URL-like value
                // into, then added in body order.
                MessageType.IMAGE -> binding.acpDynamicComponentsContainer.addView(
                    ContentPostDynamicImageComponentBinding.inflate(layoutInflater, binding.acpDynamicComponentsContainer, false)
                        .also { imageManager.displayImage(component.value, it.acpPreviewImage) }.root
                )
                else -> {}
            }
        }
        // The comments come with the post; added once, they follow the post's comments data.
        val comments = data.commentsInfo
        // The lookup keeps later emissions from replacing the fragment; nothing is attached while
        // commentsInfo is null.
        if (comments != null && supportFragmentManager.findFragmentById(binding.acpCommentsFragmentContainer.id) == null) {
            val fragment = ContentPostCommentsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(
                    "COMMENT_FRAGMENT_DATA",
                    CommentFragmentData(comments, displayData()?.commentIdToScroll, post.id, post.title)
                )
            }
            // The transaction is committed asynchronously, so the fragment is not in the container
            // until the fragment manager runs it.
            supportFragmentManager.beginTransaction()
                .replace(binding.acpCommentsFragmentContainer.id, fragment)
                .commit()
        }
    }

    /** The first contributors' pictures; the rest are counted. */
    private fun showContributors(contributors: List<LeanUser>) {
        // Slot order is list order: contributor 0 goes to cpclUser1 and contributor 5 to
        // cpclUserLast.
        val views: List<ImageView> = with(binding.acpContributors) {
            listOf(cpclUser1, cpclUser2, cpclUser3, cpclUser4, cpclUser5, cpclUserLast)
        }
        views.forEachIndexed { index, view ->
            val user = contributors.getOrNull(index)
            // With 3 contributors, slots 0 to 2 are visible and 3 to 5 are gone.
            view.visibility = if (user != null) View.VISIBLE else View.GONE
            // A contributor without an image leaves the slot visible, and nothing new is loaded
            // into it.
            user?.image?.let { imageManager.displayCircleImage(it, view) }
        }
        // With 9 contributors this is 3, giving "+3"; 6 or fewer gives zero or less and an empty
        // counter.
        val more = contributors.size - MAX_CONTRIBUTORS_TO_SHOW
        binding.acpContributors.cpcContributorsCount.text = if (more > 0) "+$more" else ""
        // With an empty list every slot is already gone, and this hides the whole row as well.
        binding.acpContributors.root.visibility = if (contributors.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * The same key is written by getIntent and read back by displayData.
         */
        const val CONTENT_POST_DATA = "CONTENT_POST_DATA"

        fun getIntent(context: Context, displayData: ContentPostDisplayData): Intent =
            Intent(context, ContentPostActivity::class.java).putExtra(CONTENT_POST_DATA, displayData)
    }
}
