package com.bralador.bralador.ui.communities.select

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import com.bralador.bralador.databinding.SelectCommunityDialogLayoutBinding
import errors.Failures
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.viewbinding.ViewBindings

/**
 * A [BottomSheetDialogFragment] that shows the list of user's communities.
 */
class SelectCommunityDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the dialog and its host share one view model, and its state
     * outlives the dialog.
     */
    private val viewModel: SelectCommunityViewModel by viewModel<SelectCommunityViewModelImpl>(ownerProducer = { requireActivity() })

    /**
     * A tapped community goes to the same activity-scoped view model that this fragment observes.
     */
    private val adapter: SelectCommunityAdapter by inject {
        parametersOf({ item: SelectCommunityAdapter.SelectCommunityItem -> viewModel.onCommunitySelected(item.communityId) })
    }

    private val dismissCallback: () -> Unit = { dismiss() }

    lateinit var binding: SelectCommunityDialogLayoutBinding

    /**
     * An Interface for notifying creator about this DialogFragments interactions
     * @see onAttach
     */
    interface SelectCommunityInterface {
        fun onCommunitySelected(selectCommunityItem: SelectCommunityAdapter.SelectCommunityItem)

        fun onSelectedCommunityDismiss()
    }

    companion object {
        const val TAG = "SelectCommunityDialogFragment"

        fun newInstance() = SelectCommunityDialogFragment()
    }

    /**
     * Overridden to ensure this DialogFragments creator implements
     * [InteractionInterface]
     * @param context The context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the activity. Only the one found first is
        // checked.
        val target = parentFragment ?: activity
        // This is only a check and the cast result is discarded. Attaching fails if the chosen
        // host does not implement the interface.
        target as? SelectCommunityInterface ?: throw ClassCastException(
            "Nor parent fragment or activity are instances of SelectCommunityInterface",
        )
    }

    /**
     * Overridden to setup dialogs default theme
     * @param savedInstanceState Saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so it belongs here rather than in
        // onCreateDialog or later.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRoundedCorners)
    }

    /**
     * Overridden to set a show listener on the dialog.
     * @param savedInstanceState Saved instance state
     * @return The dialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { }
        }

    /**
     * Overridden to create view, use viewBinding.
     * @param inflater inflater
     * @param container parent container
     * @param savedInstanceState Saved instance state
     * @return The view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.select_community_dialog_layout, container, false)
        // Each lookup first records its ID, so the failure message names the first view that is
        // absent.
        var missingId = R.id.scdlListRv
        val listRv = ViewBindings.findChildViewById(view, R.id.scdlListRv) as RecyclerView?
        if (listRv != null) {
            missingId = R.id.scdlTitle
            if (ViewBindings.findChildViewById(view, R.id.scdlTitle) as TextView? != null) {
                missingId = R.id.scdlTitleIcon
                if (ViewBindings.findChildViewById(view, R.id.scdlTitleIcon) as TextView? != null) {
                    // The root must be a LinearLayout. Any other root throws here.
                    val layout = view as LinearLayout
                    binding = SelectCommunityDialogLayoutBinding.bind(layout)
                    return layout
                }
            }
        }
        // Reached only when a required child is absent. Null is returned if fail returns.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * Overridden to add getting user's communities list observing and setup click assignment
     * @param view inflated view
     * @param savedInstanceState Saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.scdlListRv.adapter = adapter
        // A chosen community goes to the host; every navigation dismisses the dialog.
        viewModel.navigation.observe(viewLifecycleOwner) { action ->
            val host = (parentFragment ?: activity) as SelectCommunityInterface
            if (action is SelectCommunityViewModel.NavigationAction.CommunitySelected) {
                host.onCommunitySelected(action.selectCommunityItem)
            } else {
                host.onSelectedCommunityDismiss()
            }
            dismissCallback()
        }
        // Each emission replaces the whole adapter list.
        viewModel.communitiesLiveData.observe(viewLifecycleOwner) { communities ->
            adapter.notifyChanges(communities)
        }
    }
}
