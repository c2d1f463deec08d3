/*
 * Shows a vertical list of the user's mentored sessions with a "see all" link, driven entirely by
 * a view model's LiveData streams. The view model sets the root and link visibility, supplies the
 * list items, and emits navigation targets. Taps on rows reach the view model through callbacks
 * injected into the adapter, and the view model answers with a navigation target. A see-all target
 * goes to the host, found in onAttach; other targets start activities or open a custom tab. The
 * binding exists only between onCreateView and onDestroyView, and every observer is bound to
 * viewLifecycleOwner so it stops with the view.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.core.utils.openCustomTabIntent
import com.bralador.bralador.databinding.MyZenneNiaHomeFragmentBinding
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.adapters.decorators.VerticalSpaceItemDecorationFixed
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.MentoredSessionCommonAdapter
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import com.bralador.bralador.utils.setSafeOnClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MyZenneNiaHomeFragment : BaseFragment(R.layout.my_mentored_sessions_home_fragment) {

    private var _binding: MyZenneNiaHomeFragmentBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, so view
     * access must stay inside that window.
     */
    private val binding get() = _binding!!
    private lateinit var interactionInterface: InteractionInterface

    private val viewModel: MyMentoredSessionHomeViewModel by viewModel<MyMentoredSessionHomeViewModelImpl>()

    /**
     * Koin's inject is lazy, so the adapter and the view model it reads are first built when
     * initView assigns the adapter. The two view model callbacks are handed over as parameters.
     */
    private val sessionsAdapter: MentoredSessionCommonAdapter by inject {
        parametersOf(
            viewModel.onClickSession,
            viewModel.onClickJoinSession
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyZenneNiaHomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the activity, so a parent implementing the
        // interface wins. If neither implements it, attaching fails with ClassCastException.
        interactionInterface = when {
            parentFragment is InteractionInterface -> {
                parentFragment as InteractionInterface
            }
            context is InteractionInterface -> {
                context
            }
            else -> throw ClassCastException("Nor parent fragment or activity are instances of MyZenneNiaHomeFragment.InteractionInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initObservers()
    }

    override fun onDestroyView() {
        // The adapter is a fragment property that outlives the view. Detaching it before super
        // lets it drop its link to the destroyed RecyclerView.
        binding.mmshffRecyclerView.adapter = null
        super.onDestroyView()
        // Cleared after super so teardown code can still reach the views. Any binding access
        // afterwards throws.
        _binding = null
    }

    private fun initView() {
        with(binding) {
            mmshffSeeAllTv.setSafeOnClickListener {
                viewModel.onSeeAllClick()
            }

            with(mmshffRecyclerView) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapter = sessionsAdapter
                (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                // getDimension returns pixels as a float, and toInt truncates it; 16.5px becomes
                // 16.
                val offset = resources.getDimension(R.dimen.default_margin).toInt()
                addItemDecoration(VerticalSpaceItemDecorationFixed(offset, false, false))
            }
        }
    }

    private fun initObservers() {
        with(viewModel) {
            localNavigation.observe(viewLifecycleOwner, onLocalNavigationChanged())
            generalNavigation.observe(viewLifecycleOwner, onGeneralNavigationChanged())

            // A null emission falls back to GONE, so the section stays hidden until the view model
            // says otherwise.
            rootViewVisibility.observe(viewLifecycleOwner) { visibility ->
                binding.mmshfRootView.visibility = visibility ?: View.GONE
            }
            seeAllBtnVisibility.observe(viewLifecycleOwner) { visibility ->
                binding.mmshffSeeAllTv.visibility = visibility ?: View.GONE
            }
            // Each emission hands the whole item list to the adapter's notifyChanges.
            myZenneNiaUiItems.observe(viewLifecycleOwner) { items ->
                sessionsAdapter.notifyChanges(items)
            }
        }
    }

    /**
     * Only the all-sessions target is acted on, by delegating to the host resolved in onAttach;
     * every other local target is ignored.
     */
    private fun onLocalNavigationChanged(): Observer<MyMentoredSessionHomeViewModel.NavigationTarget> =
        Observer { target ->
            if (target is MyMentoredSessionHomeViewModel.NavigationTarget.AllMyZenneNiaScreen) {
                interactionInterface.onShowAllMyMentoredSessionClick()
            }
        }

    private fun onGeneralNavigationChanged(): Observer<GeneralNavigationTarget> =
        Observer { target ->
            when (target) {
                is GeneralNavigationTarget.JoinZenneNiaScreen -> {
                    Log.d("QAZWSX", "MyMentoredSessionHomeFragment JoinZenneNiaScreen")
                    startActivity(JoinZenneNiaActivity.getIntent(requireActivity()))
                }
                is GeneralNavigationTarget.MentoredSessionInfoScreen -> {
                    // A shared-element transition is built only when the tapped view is supplied,
                    // using the transition name from the string resource; otherwise the activity
                    // starts with default options.
                    val activityOptions: ActivityOptionsCompat? =
                        if (target.clickedTransitionView != null) {
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(),
                                target.clickedTransitionView,
                                getString(R.string.mentored_session_info_image_transition)
                            )
                        } else {
                            null
                        }

                    startActivity(
                        JaldaZaActivity.getIntent(
                            context = requireContext(),
                            sessionId = target.sessionId
                        ),
                        activityOptions?.toBundle()
                    )
                }
                is GeneralNavigationTarget.WebPage -> requireContext().openCustomTabIntent(url = target.url)
                else -> Unit
            }
        }

    /**
     * Must be implemented by the parent fragment or the hosting activity, or onAttach throws.
     */
    interface InteractionInterface {

        fun onShowAllMyMentoredSessionClick()
    }

    companion object {
        const val TAG = "MyZenneNiaHomeFragment"
        const val MAX_ITEMS = 4

        /**
         * Takes no arguments; the fragment needs no bundle, as all its data comes from the view
         * model.
         */
        fun newInstance(): MyZenneNiaHomeFragment {
            return MyZenneNiaHomeFragment()
        }
    }
}
