/*
 * Fills a content post screen from callback results, choosing its work by a fixed kind value. Kind
 * 0 takes a full post response, hides the spinner, sets the title, renders each body component,
 * shows or hides the view count and sets the header caption. If comments info is present and the
 * activity has intent extras, it also attaches a comments fragment. Any other kind takes a list of
 * users and fills the contributor count and avatars. The caller must pass the payload type that
 * matches the kind, since each branch casts it without checking first.
 */
package app.ui.content

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.a_2
import com.bralador.bralador.R
import com.bralador.bralador.network.response.ContentPostFullResponse
import com.bralador.bralador.network.response.LeanUser
import com.bralador.bralador.ui.aggregated_architecture.content.comments.ContentPostCommentsFragment
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity
import app.comments.CommentFragmentData
import app.contributors.ContributorsBinding
import app.postheader.PostHeaderBinding
import parcel2.MessageType

/**
 * Holds the activity it writes into. The kind is fixed at construction: 0 selects the post branch,
 * and every other value selects the contributor branch.
 */
class ContentPostUpdater(
    private val activity: ContentPostActivity,
    private val kind: Int,
) : Function1<Any?, Any> {

    /**
     * Always returns Unit, which satisfies the Any result type of Function1.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            // Main post content.
            0 -> {
                // A null payload or one of another type makes this cast throw before any view is
                // touched.
                val response = p1 as ContentPostFullResponse
                val binding = activity.binding

                // Hide the loading spinner.
                (binding.d as ProgressBar).visibility = View.GONE

                // Set the toolbar title to the post title.
                activity.supportActionBar?.title = response.post.title

                // Render the main article body according to each body component type.
                val metaCharsList = response.post.bodyComponents
                // Same object as response.post. The threshold below shows the views row at 20
                // views and hides it at 19 or fewer.
                val article = response.post
                ((binding.f as PostHeaderBinding).contentLayout as LinearLayout).visibility = View.VISIBLE

                // Loop through each body component and render text/image.
                metaCharsList.forEach { component ->
                    try {
                        when (component.type) {
                            // No type specified - nothing to render.
                            MessageType.NONE -> {}
                            // Text component.
                            MessageType.TEXT -> activity.renderText(component)
                            // Image component.
                            MessageType.IMAGE -> activity.renderImage(component)
                        }
                    } catch (e: Exception) {
                        // Only a fixed message is logged and the exception is not passed on. The
                        // loop then continues, so one failing component does not stop the ones
                        // after it.
                        activity.logger.error(activity.tag, "Error when building dynamic component")
                    }
                }

                // Show view count if > 19.
                if (article.viewCount > 19) {
                    ((binding.f as PostHeaderBinding).viewsLayout as LinearLayout).visibility = View.VISIBLE
                    ((binding.f as PostHeaderBinding).viewsCountText as TextView).text = String.format(
                        activity.getString(R.string.content_views_count),
                        article.viewCount
                    )
                } else {
                    ((binding.f as PostHeaderBinding).viewsLayout as LinearLayout).visibility = View.GONE
                }

                // Set the post title caption in the header layout.
                ((binding.f as PostHeaderBinding).titleText as TextView).text = article.titleCaption

                // Load comments if available.
                val commentsInfo = response.commentsInfo
                // With null comments info the method ends here and adds no fragment.
                if (commentsInfo != null) {
                    // The comments section is only added when the activity was started with extras.
                    if (activity.intent != null && activity.intent.extras != null) {
                        // A missing key leaves extras null, so no comment is scrolled to. A
                        // parcelable of another type stored under this key makes the cast throw.
                        val extras = activity.intent?.extras?.getParcelable<Parcelable>("CONTENT_POST_DATA") as ContentPostDisplayData?
                        val commentIdToUse = extras?.commentIdToScroll
                        // The post id and title come from activity helpers, not from these extras.
                        val postId = activity.resolvePostId()
                        val articleTitle = activity.resolvePostTitle()

                        // CommentFragmentData Class
                        val data = CommentFragmentData(
                            commentsInfo = commentsInfo,
                            commentId = commentIdToUse,
                            postId = postId,
                            articleTitle = articleTitle
                        )
                        // Comment Fragment Setup
                        val commentsFragment = ContentPostCommentsFragment()

                        val commentBundle = Bundle()
                        commentBundle.putParcelable("COMMENT_FRAGMENT_DATA", data)
                        // The fragment gets its data only through this arguments bundle, under the
                        // key COMMENT_FRAGMENT_DATA.
                        commentsFragment.arguments = commentBundle

                        // Comment Fragment Show
                        val fragmentManager = activity.supportFragmentManager
                        val transaction = a_2(fragmentManager)
                        transaction.e(R.id.acpCommentsFragmentContainer, commentsFragment, "ContentPostCommentsFragment")
                        transaction.h()
                    }
                }
            }

            // Contributor avatars.
            else -> {
                // Only the List type is checked at runtime. Each element is cast when it reaches
                // loadAvatar.
                val users = p1 as List<LeanUser>
                val binding = activity.binding

                // Set the contributors wrapper text to the contributor count.
                ((binding.a as ContributorsBinding).countText as TextView).text =
                    activity.resources.getQuantityString(
                        R.plurals.content_contributors_count,
                        users.size,
                        users.size
                    )

                // Show up to five contributor avatars, then the overflow indicator.
                users
                    .withIndex().take(6)
                    .forEach { (index, user) ->
                        when (index) {
                            // With 8 users the count text shows 8, indices 0 to 4 fill the five
                            // avatars, and index 5 reveals the overflow icon. Indices 6 and 7 are
                            // dropped by take(6). With 3 users, avatars 3 and 4 are left as they
                            // were and the overflow icon is not changed.
                            0 -> activity.loadAvatar(user, (binding.a as ContributorsBinding).avatar0 as ImageView)
                            1 -> activity.loadAvatar(user, (binding.a as ContributorsBinding).avatar1 as ImageView)
                            2 -> activity.loadAvatar(user, (binding.a as ContributorsBinding).avatar2 as ImageView)
                            3 -> activity.loadAvatar(user, (binding.a as ContributorsBinding).avatar3 as ImageView)
                            4 -> activity.loadAvatar(user, (binding.a as ContributorsBinding).avatar4 as ImageView)
                            else -> ((binding.a as ContributorsBinding).avatarOverflow as ImageView).visibility = View.VISIBLE
                        }
                    }
            }
        }
        // Both branches reach this same return.
        return Unit
    }
}
