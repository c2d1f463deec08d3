/*
 * Handles clicks on community feed posts, with each caseId mapped to one action. Every handled
 * case first logs an analytics event carrying the post id and whether the current user wrote the
 * message. Cases 0 to 4 then navigate, opening the media, the reactions screen, the reply thread
 * or the author's profile, while the delete and report menu cases only log. The fragment's view
 * model is reached through a file-private extension that casts getViewModel on each access.
 */
package ui.community

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.bralador.bralador.R
import com.bralador.bralador.activities.ReactionsActivity
import com.bralador.bralador.ui.aggregated_architecture.community.community_feed.CommunityFeedFragment
import app.communityfeed.CommunityFeedPostMessageUI
import app.analytics.events.MessageReactionsCountClick
import app.analytics.events.OnMessageCreatorAvatarClicked
import app.analytics.events.OnMessageMediaClicked
import app.analytics.events.OnMessageMenuDeleteClicked
import app.analytics.events.OnMessageMenuReportClicked
import app.analytics.events.OnMessageRepliesClicked
import app.analytics.events.OnMessageReplyClicked
import intents.openWebUrlOutActivity

// Click handlers of the community feed; caseId selects which handler this instance runs.
class FeedMessageAction(
    val fragment: CommunityFeedFragment,
    val caseId: Int,
) : (Any?) -> Unit {
    /**
     * Cases 0–6 expect a CommunityFeedPostMessageUI, so a mismatched input throws
     * ClassCastException; the other cases do nothing here (see the note below).
     */
    override fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                val thumbnailUrl = communityFeedPostMessageUI.getMediaUrl()
                // Nothing at all happens, not even logging, when the post has no media URL.
                if (thumbnailUrl != null) {
                    with(fragment.viewModel) {
                        // Since getMediaUrl was non-null just above, this yields "video" when the
                        // message carries a video URL and "image" otherwise; null is reached only
                        // if getMediaUrl returns null on this second call.
                        val mediaType = when {
                            communityFeedPostMessageUI.getMediaUrl() != null &&
                                communityFeedPostMessageUI.message.mediaData?.video?.url != null -> "video"
                            communityFeedPostMessageUI.getMediaUrl() != null -> "image"
                            else -> null
                        }
                        if (mediaType != null) {
                            // The last argument is true when the message's userId equals the
                            // current user's id; with no user loaded, it compares against null.
                            eventSink.logEventWithProperties(
                                OnMessageMediaClicked(
                                    mediaType,
                                    communityFeedPostMessageUI.postId,
                                    communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                                )
                            )
                        }
                    }
                    // A video URL takes precedence and is handed to an external player, while an
                    // image falls through to openWebUrlOutActivity with the media URL.
                    val mediaUrl = communityFeedPostMessageUI.message.mediaData?.video?.url
                    if (mediaUrl != null) {
                        val context = fragment.requireContext()
                        val uri = Uri.parse(mediaUrl)
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "video/*")
                        // resolveActivity checks for a handling app first, because startActivity
                        // with no match throws ActivityNotFoundException; when there is none, a
                        // short toast is shown instead.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            Toast.makeText(
                                context,
                                context.getString(R.string.err_no_video_players_apps_found),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    } else {
                        // Here thumbnailUrl is the getMediaUrl value checked above.
                        fragment.requireContext().openWebUrlOutActivity(thumbnailUrl)
                    }
                }
                return
            }

            1 -> {
                // The reactions event goes out before the activity starts, so it is logged even if
                // the launch fails.
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                with(fragment.viewModel) {
                    eventSink.logEventWithProperties(
                        MessageReactionsCountClick(
                            communityFeedPostMessageUI.postId,
                            communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                        )
                    )
                }
                fragment.requireActivity().startActivity(
                    Intent(
                        fragment.requireActivity(),
                        ReactionsActivity::class.java,
                    ).apply {
                        // The message travels under the "chatMessage" extra key; renaming the key
                        // here breaks any reader that uses the old name.
                        putExtra("chatMessage", communityFeedPostMessageUI.message)
                    }
                )
                return
            }

            2 -> {
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                with(fragment.viewModel) {
                    eventSink.logEventWithProperties(
                        OnMessageRepliesClicked(
                            communityFeedPostMessageUI.postId,
                            communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                        )
                    )
                }
                // Cases 2 and 3 open the same thread and differ only in the event they log.
                fragment.openChatThread(communityFeedPostMessageUI.message)
                return
            }

            3 -> {
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                with(fragment.viewModel) {
                    eventSink.logEventWithProperties(
                        OnMessageReplyClicked(
                            communityFeedPostMessageUI.postId,
                            communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                        )
                    )
                }
                fragment.openChatThread(communityFeedPostMessageUI.message)
                return
            }

            4 -> {
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                with(fragment.viewModel) {
                    eventSink.logEventWithProperties(
                        OnMessageCreatorAvatarClicked(
                            communityFeedPostMessageUI.postId,
                            communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                        )
                    )
                }
                // The author's profile is opened with the message user's id.
                communityFeedPostMessageUI.message.user?.id?.let(fragment::openUserProfile)
                return
            }

            5 -> {
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                with(fragment.viewModel) {
                    eventSink.logEventWithProperties(
                        OnMessageMenuDeleteClicked(
                            communityFeedPostMessageUI.postId,
                            communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                        )
                    )
                }
                // The delete menu click is only logged here; no deletion happens in this handler.
                return
            }

            6 -> {
                val communityFeedPostMessageUI = input as CommunityFeedPostMessageUI
                with(fragment.viewModel) {
                    eventSink.logEventWithProperties(
                        OnMessageMenuReportClicked(
                            communityFeedPostMessageUI.postId,
                            communityFeedPostMessageUI.message.userId == userRepository.myUser.value?.id,
                        )
                    )
                }
                // Likewise, the report click only logs its event.
                return
            }

            // The community context click (the other kinds) waits in FeedMessageActionWaitingBranches.kt.
        }
    }
}

/**
 * Each access calls getViewModel again and casts the result; a view model of any other type throws
 * ClassCastException.
 */
private val CommunityFeedFragment.viewModel get() = getViewModel() as CommunityFeedViewModel
