/*
 * Lists the comments of a content post in a RecyclerView, using view binding. The fragment owns
 * the view model, which Koin builds from the parcelable comment data in the arguments. The adapter
 * is injected with that view model as a parameter, so resolving the adapter also creates the view
 * model. Once the view exists, the comments LiveData sets the title and submits the rows together
 * with an optional comment id to scroll to. The navigation LiveData opens a user profile or the
 * reactions sheet.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bralador.bralador.R
import com.bralador.bralador.databinding.FragmentContentPostCommentsBinding
import com.bralador.bralador.base.v2.BaseFragment
import app.comments.CommentFragmentData
import app.comments.CommentsAdapter
import android.util.Log
import androidx.lifecycle.ViewModel
import app.decoration.SpacingItemDecoration
import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileActivity
import com.bralador.bralador.ui.aggregated_architecture.content.reaction.ReactionToUserBottomSheet
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.lazyResolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass

class ContentPostCommentsFragment :
    BaseFragment(R.layout.fragment_content_post_comments) {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentContentPostCommentsBinding? = null
    /**
     * Set once per view in onViewCreated, then passed with every list submission, so each refresh
     * asks the adapter to target the same comment.
     */
    private var commentId: String? = null

    /** The container's comments adapter (AdapterModule); the view model hears the rows' clicks. */
    private val commentsAdapterLazy: Lazy<CommentsAdapter> = inject {
        // Reading viewModel here forces the view model to be created before the adapter.
        parametersOf(viewModel)
    }

    /** Koin keeps the comments view model under its interface, built from the fragment's comment data. */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    private val viewModelLazy: Lazy<ContentPostCommentsViewModel> = lazyResolveViewModel(
        ContentPostCommentsViewModel::class as KClass<ViewModel>,
        { viewModelStore }, null, { defaultViewModelCreationExtras }, null, getKoinScope(),
        { parametersOf(arguments?.getParcelable<CommentFragmentData>("COMMENT_FRAGMENT_DATA")) },
    ) as Lazy<ContentPostCommentsViewModel>

    private val viewModel: ContentPostCommentsViewModel
        get() = viewModelLazy.value

    private val commentsAdapter: CommentsAdapter
        get() = commentsAdapterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.fragment_content_post_comments,
            container,
            false
        )
        binding = FragmentContentPostCommentsBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after the view is gone; later LiveData callbacks reach the
        // binding only through safe calls.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentData = arguments
            ?.getParcelable<CommentFragmentData>("COMMENT_FRAGMENT_DATA")
        // Null when there are no arguments, no comment data, or no target comment.
        commentId = fragmentData?.scrollToCommentId

        // The binding is non-null here because onCreateView has just set it.
        binding!!.fcpcCommentsList.let { recycler ->
            recycler.adapter = commentsAdapter
            // The dimension is truncated to whole pixels; for example, 16.7 px becomes 16.
            val margin = recycler.resources.getDimension(R.dimen.default_margin).toInt()
            recycler.addItemDecoration(SpacingItemDecoration(margin, 8, 1, false))
        }

        with(viewModel) {
            // Observing with the view lifecycle owner removes the observers when the view is
            // destroyed, so they never outlive the binding.
            commentsUiData.observe(viewLifecycleOwner) { items ->
                binding?.fcpcTitle?.text = items.title
                // The title is set immediately, but the submission is queued on the list's message
                // queue and runs after this callback returns. A null comment list is submitted as
                // an empty list.
                binding?.fcpcCommentsList?.post {
                    commentsAdapter.submitData(
                        items.comments.orEmpty(),
                        commentId,
                    )
                }
            }

            // Each event is handled as it arrives; a null event does nothing.
            navigation.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ContentPostCommentsViewModel.NavigationTarget.NavigateToUserProfile ->
                        startActivity(OtherProfileActivity.getIntent(requireContext(), event.userID))
                    // The who-reacted sheet, with the comment's reactions (no sheet once the
                    // fragment has no activity).
                    is ContentPostCommentsViewModel.NavigationTarget.NavigateToReactionToUser ->
                        activity?.let {
                            // The sheet receives the event's reaction data as a parcelable under
                            // its argument key, and it is shown on the activity's fragment
                            // manager.
                            ReactionToUserBottomSheet().apply {
                                arguments = Bundle().apply { putParcelable("arg_reaction_to_user", event.reactionToUser) }
                            }.show(it.supportFragmentManager, "ReactionToUserBottomSheet")
                        }
                    // This branch ignores null events and keeps the when exhaustive over the
                    // nullable type.
                    null -> {}
                }
            }
        }
    }
}
