package com.bralador.bralador.fragments

import adapters.MyCommunitiesAdapter
import app.analytics.events.MyCommsScreenEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.callbacks3.CallbackDispatcher
import app.callbacks4.MultiTaskFunction0
import app.callbacks6.ActionDispatcher
import app.callbacks6.MyCommunitiesObserver
import app.callbacks6.MyCommunitiesProvider
import app.chat6.CommunityViewModel
import app.chat7.ChatListViewModel2
import app.countryselect.ActionClickListener
import app.countryselect.FragmentViewModelFactory
import app.decoration.BottomSpacingDecoration
import app.handlers.ListItemBinding
import app.provider.ProviderFactory
import app.ui.holder.ListRow
import app.wiring.SwitchFunction
import com.google.android.material.datepicker.j_2
import com.bralador.bralador.R
import com.bralador.bralador.base.v3.BaseFragment
import errors.Errors
import registration.registerCallback
import views.ChildViews

class MyCommunitiesFragment : BaseFragment() {
    /**
     * Both providers use synchronized lazy initialisation, unlike viewModel, which uses NONE and
     * must first be read on the main thread.
     */
    val lazyDependency by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MyCommunitiesProvider(this, 1))

    val imageLoaderProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MyCommunitiesProvider(this, 0))

    val TAG: String = "MyCommunitiesFragment"

    var binding: ListItemBinding? = null
    var adapter: MyCommunitiesAdapter? = null
    val viewModel: ChatListViewModel2 by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelFactory(this, MyCommunitiesProvider(this, 2), ProviderFactory(3), 17)
    )


    /**
     * Registering with this fragment as lifecycle owner means the back callback is removed
     * automatically when the fragment is destroyed. It is only active while the fragment is at
     * least STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            requireActivity().onBackPressedDispatcher.registerCallback(
                this,
                ActionDispatcher(this, 0),
                2
            )
        )
    }

    /**
     * Returns null as soon as any required child is missing, after reporting its resource name.
     * binding then stays null.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(R.layout.my_communities_fragment, container, false)

        val errorText = ChildViews.findChildViewById<TextView>(root, R.id.mcfErrorText)
            ?: run {
                Errors.missingView("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfErrorText)}")
                return null
            }

        val recyclerView = ChildViews.findChildViewById<RecyclerView>(root, R.id.mcfRecyclerView)
            ?: run {
                Errors.missingView("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfRecyclerView)}")
                return null
            }

        val swipeRefresh = ChildViews.findChildViewById<SwipeRefreshLayout>(root, R.id.mcfSwipeRefresh)
            ?: run {
                Errors.missingView("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfSwipeRefresh)}")
                return null
            }

        // The mcfToolbar view must be a Toolbar. Any other type throws ClassCastException rather
        // than being reported as missing.
        val toolbarRow = ChildViews.findChildViewById<View>(root, R.id.mcfToolbar)?.let { toolbarView ->
            val toolbar = toolbarView as Toolbar
            ListRow(1, toolbar, toolbar)
        } ?: run {
            Errors.missingView("Missing required view with ID: ${root.resources.getResourceName(R.id.mcfToolbar)}")
            return null
        }

        // The layout root must be a ConstraintLayout for this cast to succeed.
        val layout = root as ConstraintLayout
        binding = ListItemBinding(layout, errorText, recyclerView, swipeRefresh, toolbarRow)
        return layout
    }

    /**
     * Clearing binding here means any later binding!! access outside a live view throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Loading is reset on every resume. The cast throws if session is not a CommunityViewModel.
     */
    override fun onResume() {
        super.onResume()
        (viewModel.session as CommunityViewModel).setLoading(false)
    }

    /**
     * The screen event is logged on every start, including returns from the background, not once
     * per creation.
     */
    override fun onStart() {
        super.onStart()
        eventSink.logEventWithProperties(MyCommsScreenEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            items.observe(viewLifecycleOwner, MyCommunitiesObserver(this@MyCommunitiesFragment, 0))
            result.observe(viewLifecycleOwner, MyCommunitiesObserver(this@MyCommunitiesFragment, 2))
            events.observe(viewLifecycleOwner, MyCommunitiesObserver(this@MyCommunitiesFragment, 1))
        }

        with(binding!!.toolbarRow.toolbar) {
            setTitle(R.string.my_communities_activity_name)
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener(ActionClickListener(this@MyCommunitiesFragment, 23))
        }

        // A new adapter is built each time the view is created, so it never outlives the
        // RecyclerView it is attached to.
        adapter = MyCommunitiesAdapter(imageLoaderProvider, SwitchFunction(this, 23),
            MultiTaskFunction0(this, 28))

        with(binding!!.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = this@MyCommunitiesFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
            listener?.let { listener ->
                j(j_2(this@MyCommunitiesFragment, listener, 3))
            }
            // Guarded by itemDecorationCount, so the bottom spacing is only supplied to a list
            // that has no decoration yet.
            if (itemDecorationCount == 0) {
                i(
                    BottomSpacingDecoration(
                        resources.getDimension(R.dimen.default_margin).toInt()
                    )
                )
            }
        }

        with(binding!!.swipeRefresh) {
            setColorSchemeResources(R.color.primary)
            setOnRefreshListener(CallbackDispatcher(this@MyCommunitiesFragment, 17))
        }
    }
}
