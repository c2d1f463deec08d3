package com.bralador.bralador.ui.aggregated_architecture.goals.add

import app.coroutines.StoreOwnerHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import app.goals.add.CommunityAdapter
import app.goals.add.GoalEventObserver
import app.goals.add.AddGoalViewModelImpl
import app.ui.holder.FragmentMainCommunitiesPageBinding
import app.events2.AppHelpers
import viewfinder.ViewBindingUtils
import ms.DispatchLambda
import lambdas.FragmentLambda
import evtanor.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import dialogs.SheetShowListener

class AddGoalDialogFragment() : BottomSheetDialogFragment() {
    /**
     * NONE does no locking, so the view model must first be read from one thread at a time;
     * adapterLazy uses SYNCHRONIZED.
     */
    private val goalsViewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this, StoreOwnerHolder(this, 28), 13))
    private val adapterLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, FragmentLambda(this, 6), 12))
    val dismissHandler: DispatchLambda = DispatchLambda(this, 5)
    private val goalsAdapter: CommunityAdapter get() = adapterLazy.value as CommunityAdapter
    private val goalsViewModel: AddGoalViewModelImpl get() = goalsViewModelLazy.value as AddGoalViewModelImpl
    lateinit var binding: FragmentMainCommunitiesPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(
            SheetShowListener(
                3
            )
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.add_goal_dialog_layout, container, false)
        // Binds the inflated layout by hand; a missing child view ends in an exception.
        var missingId = R.id.agdlGoalName
        // missingId always holds the id being looked up, so the message names the first child not
        // found. agdlGoalName and agdlTarget are only checked for presence and are not kept in the
        // binding, yet the layout must still contain them.
        if (ViewBindingUtils.findChildViewById(view, R.id.agdlGoalName) as TextView? != null) {
            missingId = R.id.agdlListRv
            val agdlListRv = ViewBindingUtils.findChildViewById(view, R.id.agdlListRv) as RecyclerView?
            if (agdlListRv != null) {
                missingId = R.id.agdlTarget
                if (ViewBindingUtils.findChildViewById(view, R.id.agdlTarget) as TextView? != null) {
                    // The layout root must be a LinearLayout; otherwise this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = FragmentMainCommunitiesPageBinding(root, agdlListRv)
                    return root
                }
            }
        }
        AppHelpers.throwNullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set only in onCreateView, which runs before this. The adapter is attached
        // before the registrations below.
        binding.agdlListRv.adapter = goalsAdapter
        val viewModel = goalsViewModel
        // Both registrations pass viewLifecycleOwner rather than the fragment, matching the
        // lifetime of the view that binding holds.
        viewModel.state.e(viewLifecycleOwner, GoalEventObserver(this, 1))
        viewModel.searchQuery.e(viewLifecycleOwner, GoalEventObserver(this, 0))
    }


}
