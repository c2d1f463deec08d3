package com.bralador.bralador.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.chat7.JourneyViewModel
import app.communities.CommunityListAdapter
import app.goals.checkup.LazyProvider
import app.ui.holder.RecyclerHolder
import app.wiring.FunctionDispatcher
import evtanor.ViewModelInitializer
import com.google.android.material.datepicker.j_2
import com.bralador.bralador.R
import com.bralador.bralador.base.BaseFragment
import errors.Errors
import views.ChildViews

class CommunitiesInCategoryFragment : BaseFragment() {
    var binding: RecyclerHolder? = null
    var categoryPosition = 0
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access to viewModel must happen on
     * the main thread, as the lifecycle callbacks here do.
     */
    val viewModel: JourneyViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, LazyProvider(this, 12), 28))
    val communityClickListener = FunctionDispatcher(this, 13)

    override fun releaseResources() {
        binding = null
    }

    /**
     * Returns null when the list view is missing from the layout, after reporting its resource
     * name. No binding is set in that case.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.fragment_communities_in_category, container, false)
        ChildViews.findChildViewById<RecyclerView>(root, R.id.fcicAllCommunitiesRv)?.let { rv ->
            val layout = root as FrameLayout
            binding = RecyclerHolder(layout, rv)
            return layout
        }
        Errors.missingView("Missing required view with ID: ${root.resources.getResourceName(R.id.fcicAllCommunitiesRv)}")
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventSink.logPageView("join_community_category")
        arguments?.let { args ->
            categoryPosition = args.getInt("ARG_CATEGORY_POSITION")
            // If the state holds no value, or nothing exists for this position, the list gets no
            // adapter and stays empty.
            viewModel.stateFlow.value?.get(categoryPosition)?.let { category ->
                binding!!.recyclerView.apply {
                    // This promises RecyclerView that adapter content changes never resize the
                    // list view itself.
                    setHasFixedSize(true)
                    adapter = CommunityListAdapter(
                        category,
                        thirdLazy.value,
                        communityClickListener,
                    )
                    listener?.let { observer ->
                        j(j_2(this@CommunitiesInCategoryFragment, observer, 1))
                    }
                }
            }
        }
    }
}
