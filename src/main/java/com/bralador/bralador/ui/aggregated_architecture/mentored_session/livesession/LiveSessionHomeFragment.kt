/*
 * Shows live sessions in a RecyclerView and reports to the parent fragment whether loading them
 * worked. After the view is created, the fragment observes the view model: item lists go to the
 * adapter, layout states are logged, and Success or Error is passed to the parent for
 * COACHING_SESSIONS. A tapped row stores its view and hands the session id to the view model. When
 * the view model emits a navigation target, the stored view becomes the shared element in the
 * transition to the info activity.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.livesession

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.core.logger.Logger
import com.bralador.bralador.databinding.LiveSessionFragmentBinding
import com.bralador.bralador.fragments.NotifySuccessLoadInterface
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.network.response.HomeComponentsTypes
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LiveSessionHomeFragment : BaseFragment(R.layout.live_session_fragment) {

    companion object {
        val TAG: String = LiveSessionHomeFragment::class.java.simpleName

        fun newInstance(): LiveSessionHomeFragment =
            LiveSessionHomeFragment()
    }

    private val logTag: String = LiveSessionHomeFragment::class.java.simpleName
    private val logger: Logger by inject()
    private val viewModel: LiveSessionViewModel by viewModel<LiveSessionViewModelImpl>()
    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the !! operator.
     */
    private var _binding: LiveSessionFragmentBinding? = null
    private val binding: LiveSessionFragmentBinding get() = _binding!!
    /**
     * Assigned in onAttach, so it is ready before the layout-state observer can call it.
     */
    private lateinit var interactionInterface: NotifySuccessLoadInterface

    //shared transition
    private var selectedView: View? = null


    /**
     * The view is stored before onSessionClick runs, so that onNavigationChanged can use it when
     * the view model's navigation event arrives.
     */
    private val onLiveSessionClick: (LiveSessionsAdapter.LiveSessionUiItem, View) -> Unit =
        { liveSessionUiItem, currentlySelectedView ->
            selectedView = currentlySelectedView
            viewModel.onSessionClick(liveSessionUiItem.id)
        }

    /**
     * Koin resolves this lazily and passes the click lambda as a parameter; first access is in
     * initView, after onLiveSessionClick is already initialised.
     */
    private val liveSessionsAdapter: LiveSessionsAdapter by inject {
        parametersOf(onLiveSessionClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the binding is dropped here to release
        // the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LiveSessionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the host activity; any other parent makes
        // attachment fail with ClassCastException.
        if (parentFragment is NotifySuccessLoadInterface) {
            interactionInterface = parentFragment as NotifySuccessLoadInterface
        } else {
            throw ClassCastException(("$context must implement NotifySuccessLoadInterface interface.."))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once the view
        // is destroyed.
        initObservers()
        initView()
    }

    private fun initView() {
        binding.lsfRecycleView.adapter = liveSessionsAdapter
    }

    private fun initObservers() {
        with(viewModel) {
            liveSessionUiItems.observe(viewLifecycleOwner, onLiveSessionChanged())
            layoutState.observe(viewLifecycleOwner, onLayoutStateChanged())
            localNavigation.observe(viewLifecycleOwner, onNavigationChanged())
            generalNavigation.observe(viewLifecycleOwner, onGeneralNavigationChanged())
        }
    }

    private fun onLiveSessionChanged(): Observer<List<LiveSessionsAdapter.LiveSessionUiItem>> =
        Observer { sessions ->
            sessions?.let { liveSessionsAdapter.notifyChanges(it) }
        }

    private fun onLayoutStateChanged(): Observer<BaseViewModel.LayoutState> =
        Observer { layoutState ->
            when (layoutState) {
                is BaseViewModel.LayoutState.Init -> logger.d(logTag, "onLayoutStateChanged, state Init")
                is BaseViewModel.LayoutState.Loading -> {
                    logger.d(logTag, "onLayoutStateChanged, state Loading")
                }
                is BaseViewModel.LayoutState.Success -> {
                    logger.d(logTag, "onLayoutStateChanged, state Success")


                    // Only Success and Error notify the parent; Init and Loading are just logged.
                    interactionInterface.onCompleteSuccess(type = HomeComponentsTypes.COACHING_SESSIONS)
                }
                is BaseViewModel.LayoutState.Error -> {
                    interactionInterface.onFailure(type = HomeComponentsTypes.COACHING_SESSIONS)

                    // Other error types fall through to the empty else branch and are not logged.
                    when (layoutState.errorType) {
                        is BaseViewModel.ErrorType.THROWABLE -> logger.d(logTag, "onLayoutStateChanged, state ${layoutState.errorType} error")
                        is BaseViewModel.ErrorType.DATA -> logger.d(logTag, "onLayoutStateChanged, state ${layoutState.errorType} error")
                        else -> {}
                    }
                }
            }
        }

    private fun onNavigationChanged(): Observer<LiveSessionViewModel.NavigationTarget> =
        Observer { navigationTarget ->
            when (navigationTarget) {
                is LiveSessionViewModel.NavigationTarget.LiveSessionInfoScreen -> {
                    // If no row was tapped, activityOptions is null and the activity starts
                    // without a shared-element transition.
                    val activityOptions = selectedView?.let { selectedView ->
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(),
                            selectedView,
                            getString(R.string.mentored_session_info_image_transition)
                        )
                    }
                    // The result is an Intent built from the session id, despite the variable
                    // name.
                    val infoActivityBundle = JaldaZaActivity.getIntent(
                        requireActivity(),
                        navigationTarget.infoScreenInputData.sessionId
                    )
                    startActivity(infoActivityBundle, activityOptions?.toBundle())
                }
            }
        }

    private fun onGeneralNavigationChanged(): Observer<GeneralNavigationTarget> {
        return Observer { }
    }


}
