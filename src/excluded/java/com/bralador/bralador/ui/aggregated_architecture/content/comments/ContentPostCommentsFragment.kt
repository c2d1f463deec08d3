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
import app.comments.CommentsViewModel
import app.decoration.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ContentPostCommentsFragment :
    BaseFragment(R.layout.fragment_content_post_comments) {

    /**
     * Nullable and cleared in onDestroyView so the destroyed view is not held while the fragment
     * lives on.
     */
    private var binding: FragmentContentPostCommentsBinding? = null
    private var commentId: String? = null

    private val commentsAdapterLazy: Lazy<CommentsAdapter> = inject {
        parametersOf(this)
    }

    private val viewModelLazy: Lazy<CommentsViewModel> = viewModel(
        parameters = {
            parametersOf(arguments)
        },
    )

    private val viewModel: CommentsViewModel
        get() = viewModelLazy.value

    private val commentsAdapter: CommentsAdapter
        get() = commentsAdapterLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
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
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentData = arguments
            ?.getParcelable<CommentFragmentData>("COMMENT_FRAGMENT_DATA")
        // Null when arguments or the parcelable are missing, in which case no scroll target is
        // given.
        commentId = fragmentData?.scrollToCommentId

        // Safe to unwrap here: onCreateView sets binding before onViewCreated runs.
        binding!!.fcpcCommentsList.let { recycler ->
            recycler.adapter = commentsAdapter
            val margin = recycler.resources.getDimension(R.dimen.default_margin).toInt()
            // Each new view has a new RecyclerView, so this decoration is added only once per
            // view.
            recycler.addItemDecoration(SpacingItemDecoration(margin, 8, 1, false))
        }

        with(viewModel) {
            commentsLiveData.observe(viewLifecycleOwner) { items ->
                binding?.fcpcCommentsList?.post {
                    commentsAdapter.submitData(
                        data = items,
                        scrollToId = commentId,
                    )
                }
            }

            // Each event navigates with this fragment as the host.
            navigationEvents.observe(viewLifecycleOwner) { event ->
                event.navigate(this@ContentPostCommentsFragment)
            }
        }
    }
}
