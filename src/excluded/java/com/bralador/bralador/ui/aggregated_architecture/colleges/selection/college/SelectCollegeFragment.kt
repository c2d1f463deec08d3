package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import evtanor.CollegeAdapter
import evtanor.EvtaNorViewModel
import evtanor.CollegeSelectionHandler
import evtanor.SelectCollegeObserver
import evtanor.ViewModelInitializer
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import app.countryselect.ActionClickListener
import app.decoration.BottomSpacingDecoration
import errors.Failures
import app.feature.ChatRoomObserver
import functions.FragmentFunction
import app.ui.holder.ComponentHolder
import producers.OwnerProducer
import viewutils.ViewFinder

/**
 * Screen that lists colleges with a search box. View references live in binding only from
 * onCreateView until onDestroyView.
 */
class SelectCollegeFragment : BaseFragment(R.layout.select_college_fragment_layout) {

    /**
     * NONE skips locking, so this lazy must be read from a single thread; it is read only in
     * onViewCreated.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, OwnerProducer(this, 23), 1))
    private val adapterLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, FragmentFunction(this, 23), 0))
    private val selectionHandler = CollegeSelectionHandler(this, 0)
    private var binding: ComponentHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.select_college_fragment_layout, container, false)
        // missingId is set to each ID before that view is looked up, so a failure message names
        // the first required view that is absent.
        var missingId = R.id.scfOverlayProgressView
        if ((ViewFinder.findChildViewById(root, R.id.scfOverlayProgressView) as FrameLayout?) != null) {
            missingId = R.id.scfRecyclerView
            val recyclerView = ViewFinder.findChildViewById(root, R.id.scfRecyclerView) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.scfSearchView
                val searchView = ViewFinder.findChildViewById(root, R.id.scfSearchView) as SearchView?
                if (searchView != null) {
                    missingId = R.id.scfToolbar
                    val toolbar = ViewFinder.findChildViewById(root, R.id.scfToolbar) as Toolbar?
                    if (toolbar != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        val layout = root as ConstraintLayout
                        binding = ComponentHolder(layout, recyclerView, searchView, toolbar)
                        return layout
                    }
                }
            }
        }
        // Reached only when a required view is absent; null is returned after the failure call.
        Failures.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the references are dropped here. Any binding!!
        // access after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModelLazy.value as EvtaNorViewModel
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and not
        // stacked when the view is recreated.
        viewModel.resultLiveData.observe(viewLifecycleOwner, SelectCollegeObserver(this, 0))
        viewModel.searchFlow.observe(viewLifecycleOwner, SelectCollegeObserver(this, 1))
        (binding!!.tertiary as Toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener(ActionClickListener(this@SelectCollegeFragment, 11))
        }
        (binding!!.secondary as SearchView).apply {
            // Gives the search box focus as soon as the screen opens.
            requestFocus()
            setOnQueryTextListener(ChatRoomObserver(lifecycle.coroutineScope, CollegeSelectionHandler(this@SelectCollegeFragment, 1)))
        }
        (binding!!.primary as RecyclerView).run {
            adapter = adapterLazy.value as CollegeAdapter
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // This guard makes sure a RecyclerView never gets more than one spacing decoration.
            if (itemDecorationCount == 0) addItemDecoration(BottomSpacingDecoration(resources.getDimension(R.dimen.default_margin).toInt()))
        }
    }
}
