package com.bralador.bralador.ui.aggregated_architecture.content.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.content.ContentPostDisplayData
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.FragmentContentPostsBinding
import com.bralador.bralador.fragments.HomeFragment
import com.bralador.bralador.network.response.ContentPostLeanItem
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.content.post.ContentPostActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * A home section hosted by HomeFragment: the server's content posts in a horizontal list. The
 * section shows once the posts arrive and hides when they fail to load; a tapped post opens
 * ContentPostActivity with its id and title.
 */
class ContentPostsFragment : BaseFragment() {

    private val viewModel: ContentPostsViewModelImpl by viewModel()
    private val adapter: ContentPostsAdapter by inject { parametersOf({ post: Any -> viewModel.onPostClicked((post as ContentPostLeanItem).id) }) }

    var binding: FragmentContentPostsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentContentPostsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.fcpRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding!!.fcpRv.adapter = adapter

        viewModel.uiData.observe(viewLifecycleOwner) { posts ->
            // The list is submitted before the section is shown, so it is not revealed ahead of its data.
            adapter.submitList(posts)
            (parentFragment as? HomeFragment)?.showSection(HomeComponentsTypes.CONTENT_POSTS)
        }
        viewModel.error.observe(viewLifecycleOwner) { failed ->
            if (failed) (parentFragment as? HomeFragment)?.hideSection(HomeComponentsTypes.CONTENT_POSTS)
        }
        viewModel.navigation.observe(viewLifecycleOwner) { target ->
            when (target) {
                is ContentPostsViewModel.NavigationTarget.ContentPost ->
                    startActivity(ContentPostActivity.getIntent(requireContext(), ContentPostDisplayData(target.postId, target.title)))
                null -> Unit
            }
        }
    }
}
