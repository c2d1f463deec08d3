/*
 * Shows the communities of one join-screen category in a list. onCreateView inflates the layout
 * and keeps its root and RecyclerView in a RecyclerHolder. onViewCreated reads the category index
 * from the arguments and takes that category from the view model it shares with the activity. It
 * then gives the category's communities to a new adapter. A tap on a community goes back to the
 * same shared view model, and releaseResources drops the holder.
 */
package com.bralador.bralador.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.holder.RecyclerHolder
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseFragment
import com.bralador.bralador.managers.interfaces.ImageManager
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunitiesAdapterImpl
import com.bralador.bralador.ui.adapters.joincommunity.JoinCommunityCategoryAdapterImpl
import com.bralador.bralador.viewModels.JoinCommunityViewModelImpl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CommunitiesInCategoryFragment : BaseFragment() {
    /**
     * Set only in onCreateView and cleared in releaseResources; the !! in onViewCreated relies on
     * onCreateView having set it.
     */
    var binding: RecyclerHolder? = null
    /**
     * Index into viewModel.categoriesUiList; Bundle.getInt gives 0 when the argument is absent, so
     * a missing position falls back to the first category.
     */
    var categoryPosition = 0
    /** The join screen's view model, shared with its activity. */
    val viewModel: JoinCommunityViewModelImpl by activityViewModel()
    /**
     * Resolved from Koin only on the first .value, when the adapter is built.
     */
    val thirdLazy: Lazy<ImageManager> = inject()
    /**
     * Receives the community id, its name and the tapped view; the view is ignored, and the screen
     * name matches the page view logged in onViewCreated.
     */
    val communityClickListener = { id: String, name: String, _: View ->
        viewModel.onCommunityClick(id, name, "join_community_category")
    }

    override fun releaseResources() {
        binding = null
    }

    /**
     * Throws, naming the resource, when the list view is missing from the layout. No binding is
     * set in that case.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_communities_in_category, container, false)
        ViewBindings.findChildViewById<RecyclerView>(root, R.id.fcicAllCommunitiesRv)?.let { rv ->
            val layout = root as FrameLayout
            binding = RecyclerHolder(layout, rv)
            return layout
        }
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fcicAllCommunitiesRv)}")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (component as analytics.AnalyticsManager).logPageView("join_community_category")
        // Without arguments no adapter is set and the list stays empty.
        arguments?.let { args ->
            categoryPosition = args.getInt("ARG_CATEGORY_POSITION")
            // If the categories are not loaded yet or the position is out of range, getOrNull
            // yields null and nothing is shown; the later cast throws if the item is not a
            // CategoryUiItem.
            viewModel.categoriesUiList.value?.getOrNull(categoryPosition)?.let { category ->
                binding!!.recyclerView.apply {
                    setHasFixedSize(true)
                    adapter = JoinCommunityCategoryAdapterImpl(
                        thirdLazy.value,
                        communityClickListener,
                    ).apply { notifyChanges((category as JoinCommunitiesAdapterImpl.CategoryUiItem).communities) }
                }
            }
        }
    }
}
