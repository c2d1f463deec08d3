/*
 * Lists one user's goals inside HomeFragment. The user id from the arguments goes to the view
 * model, and the adapter is built with three click callbacks read from that view model, so
 * resolving the adapter also creates it. The goals, layoutState and localNavigation streams are
 * each handled by a UserGoalsChangeObserver on this fragment, told apart by the number passed in.
 * The binding is set only between onCreateView and onDestroyView.
 */
package com.bralador.bralador.ui.aggregated_architecture.goals.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bralador.bralador.R
import com.bralador.bralador.databinding.MyUserGoalsLayoutBinding
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.fragments.HomeFragment
import app.decoration.SpacingItemDecoration
import app.goals.ui.UserGoalsChangeObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserGoalsFragment : BaseFragment(R.layout.my_user_goals_layout) {
    // The user whose goals show comes under the key "USER_ID".
    val viewModel by viewModel<UserGoalsViewModelImpl> { parametersOf(arguments?.getString("USER_ID")) }
    /**
     * Resolved lazily on first read in onViewCreated, when the view model's callbacks are read.
     */
    val adapter by inject<UserGoalsAdapterImpl> {
        parametersOf(viewModel.onGoalClick, viewModel.onGoalsAchievedClick, viewModel.onAddGoalClick)
    }

    /**
     * It is cleared in onDestroyView so the fragment holds no views after its view is gone; the !!
     * reads throw outside that window.
     */
    var binding: MyUserGoalsLayoutBinding? = null

    var homeFragment: HomeFragment? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException at attach when the fragment is not nested in HomeFragment.
        homeFragment = if (parentFragment is HomeFragment) {
            parentFragment as HomeFragment
        } else {
            throw ClassCastException("$context must implement NotifySuccessLoadInterface interface..")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MyUserGoalsLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside apply, a bare adapter means the RecyclerView's own property, so the fragment's
        // adapter must be named through this@UserGoalsFragment.
        binding!!.puglRecyclerView.apply {
            adapter = this@UserGoalsFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            // getDimension returns pixels as a Float, and toInt truncates them, so 16.8 becomes
            // 16.
            val recommendationTopMargin =
                resources.getDimension(R.dimen.goals_checkup_vertical_padding).toInt()
            val decoration = SpacingItemDecoration(recommendationTopMargin, 14, 1, false)

            addItemDecoration(decoration)
        }

        with(viewModel) {
            // Observers are tied to viewLifecycleOwner, so after the view is rebuilt they are
            // registered again and not stacked.
            goals.observe(viewLifecycleOwner, UserGoalsChangeObserver(this@UserGoalsFragment, 0))
            layoutState.observe(viewLifecycleOwner, UserGoalsChangeObserver(this@UserGoalsFragment, 2))
            localNavigation.observe(viewLifecycleOwner, UserGoalsChangeObserver(this@UserGoalsFragment, 1))
        }
    }
}
