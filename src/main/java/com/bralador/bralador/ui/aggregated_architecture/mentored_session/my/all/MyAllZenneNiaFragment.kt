/*
 * Shows the user's mentored sessions and routes taps through the view model. Koin builds the
 * adapter with the view model's onClickSession and onClickJoinSession callbacks, so every tap
 * reaches the view model. The view model emits a GeneralNavigationTarget, which this fragment
 * turns into an activity start: the join list or one session's information screen. A Back callback
 * bound to the view lifecycle pops this fragment's own back stack entry.
 */
package com.bralador.bralador.ui.aggregated_architecture.mentored_session.my.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bralador.bralador.base.v3.BaseFragment
import com.bralador.bralador.databinding.MyAllZenneNiaFragmentBinding
import com.bralador.bralador.navigation.GeneralNavigationTarget
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.MentoredSessionCommonAdapter
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.info.JaldaZaActivity
import com.bralador.bralador.ui.aggregated_architecture.mentored_session.join_session.JoinZenneNiaActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * All of my mentored sessions (the communities tab's "see all"), with the join row when the user
 * config lets the user join sessions; added on the back stack under its tag, which Back pops.
 */
class MyAllZenneNiaFragment : BaseFragment() {

    private val viewModel: MyAllMentoredSessionViewModel by viewModel<MyAllMentoredSessionViewModelImpl>()

    /**
     * The inject is lazy, so the view model and its callbacks are read on the first use of the
     * adapter, in onViewCreated.
     */
    private val sessionsAdapter: MentoredSessionCommonAdapter by inject {
        parametersOf(viewModel.onClickSession, viewModel.onClickJoinSession)
    }

    private var binding: MyAllZenneNiaFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MyAllZenneNiaFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.mamsfRecyclerView?.let { list ->
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = sessionsAdapter
        }
        // Tied to viewLifecycleOwner, the callback is removed when the view is destroyed, so it
        // does not pop again after the fragment leaves. POP_BACK_STACK_INCLUSIVE also removes the
        // entry named TAG itself, not only the entries above it.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        })
        viewModel.myZenneNiaUiItems.observe(viewLifecycleOwner) { sessionsAdapter.notifyChanges(it) }
        viewModel.generalNavigation.observe(viewLifecycleOwner) { target ->
            when (target) {
                is GeneralNavigationTarget.JoinZenneNiaScreen -> startActivity(JoinZenneNiaActivity.getIntent(requireActivity()))
                is GeneralNavigationTarget.MentoredSessionInfoScreen ->
                    startActivity(JaldaZaActivity.getIntent(requireContext(), target.sessionId))
                else -> Unit
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view is not held after onDestroyView.
        binding = null
    }

    companion object {
        const val TAG = "MyAllZenneNiaFragment"
    }
}
