/*
 * Shows, in a floating bottom sheet, the users who reacted to a ReactionToUser read from the
 * fragment arguments, with a count for each reaction type. onCreate reads that argument first,
 * because the lazily resolved view model receives reactionToUser as its Koin parameter.
 * onCreateView binds the layout by hand. onViewCreated then wires the adapter, counts and click
 * listeners, and collects the view model's state into the list and progress view. selectReaction
 * narrows the list through the adapter, and navigation is collected separately while the view is
 * started.
 */
package com.bralador.bralador.ui.aggregated_architecture.content.reaction

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bralador.bralador.R
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBindings
import com.bralador.bralador.databinding.ReactionToUserBottomSheetFragmentBinding as ContentBinding
import com.bralador.bralador.managers.server.chat.models.ReactionType
import app.events2.AppHelpers as BundleUtils
import app.reaction.state.ReactionSheetClickListener
import app.reaction.state.ReactionNavigationCollector
import reactions2.ReactionToUser
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.lazyResolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass
import sheets.FloatingSheetDialog
import dialogs.DialogShowListener as SheetShowListener

class ReactionToUserBottomSheet : BottomSheetDialogFragment() {
    /**
     * The sheet runs on the readable view model (ReactionToUserViewModelImpl, kept by Koin under
     * its class), built from the sheet's ReactionToUser; its decompiled twin
     * (app/reaction/state/ReactionUsersViewModel) waits in src/excluded.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(KoinInternalApi::class)
    val viewModelLazy: Lazy<ReactionToUserViewModel> = lazyResolveViewModel(
        ReactionToUserViewModelImpl::class as KClass<ViewModel>,
        { viewModelStore }, null, { defaultViewModelCreationExtras }, null, getKoinScope(),
        { parametersOf(reactionToUser) },
    ) as Lazy<ReactionToUserViewModel>
    val maxVisible:Int = 6
    /**
     * Reading this first creates the view model with reactionToUser as its parameter, so it must
     * not be read before onCreate has set that property.
     */
    private val reactionUsersViewModel: ReactionToUserViewModel get() = viewModelLazy.value
    /**
     * Set in onCreate only when the arguments hold a parcelable under "arg_reaction_to_user";
     * otherwise it stays unset and the first read, in the view model factory or in onViewCreated,
     * throws.
     */
    lateinit var reactionToUser: ReactionToUser
    /**
     * Assigned in onCreateView only after every required child view is found; reading it earlier
     * throws.
     */
    lateinit var binding: ContentBinding

    // NONE restores the full list; any other reaction shows only the users who gave it (the
    // readable adapter keeps the full list while a filter is shown). The sheet's buttons call it
    // by this name.
    fun selectReaction(reactionType: String) {
        (binding.rtuRv.adapter as CommentReactionAdapter).filterByReactionType(reactionType)
    }

    companion object {
        /**
         * A positive count is shown as text, and zero or a negative count hides the view with GONE
         * so it takes no space; for example, 3 shows "3" and 0 hides the view.
         */
        fun bindCount(textView: TextView, count: Int) {
            if (count > 0) {
                textView.visibility = View.VISIBLE
                textView.text = count.toString()
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The argument is read here, before any view exists, so that the view model factory and
        // onViewCreated both find reactionToUser already set.
        arguments?.let { BundleUtils.getParcelableCompat(it, "arg_reaction_to_user", ReactionToUser::class.java) as ReactionToUser? }
            ?.let { reactionToUser = it }
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, because the dialog is built with
        // the resulting theme.
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogRoundedCornersFloating
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme gives the floating dialog the rounded-corner style chosen in onCreate.
        val dialog: Dialog = FloatingSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(SheetShowListener(2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.reaction_to_user_bottom_sheet_fragment, container, false)
        // Binds the inflated layout by hand; a missing child view ends in an exception.
        var missingId = R.id.rtu_iv_close
        val rtuIvClose = ViewBindings.findChildViewById(view, R.id.rtu_iv_close) as ImageView?
        if (rtuIvClose != null) {
            missingId = R.id.rtu_line
            val rtuLine = ViewBindings.findChildViewById<View>(view, R.id.rtu_line)
            if (rtuLine != null) {
                missingId = R.id.rtu_ll_reaction_container
                if (ViewBindings.findChildViewById(view, R.id.rtu_ll_reaction_container) as LinearLayout? != null) {
                    missingId = R.id.rtuProgressBar
                    val progressView = ViewBindings.findChildViewById<View>(view, R.id.rtuProgressBar)
                    if (progressView != null) {
                        val progressLayout = progressView as LinearLayout
                        missingId = R.id.rtu_rv
                        val rtuRv = ViewBindings.findChildViewById(view, R.id.rtu_rv) as RecyclerView?
                        if (rtuRv != null) {
                            missingId = R.id.rtu_tv_been_there
                            val rtuTvBeenThere = ViewBindings.findChildViewById(view, R.id.rtu_tv_been_there) as TextView?
                            if (rtuTvBeenThere != null) {
                                missingId = R.id.rtu_tv_bulb
                                val rtuTvBulb = ViewBindings.findChildViewById(view, R.id.rtu_tv_bulb) as TextView?
                                if (rtuTvBulb != null) {
                                    missingId = R.id.rtu_tv_count
                                    val rtuTvCount = ViewBindings.findChildViewById(view, R.id.rtu_tv_count) as TextView?
                                    if (rtuTvCount != null) {
                                        missingId = R.id.rtu_tv_heart
                                        val rtuTvHeart = ViewBindings.findChildViewById(view, R.id.rtu_tv_heart) as TextView?
                                        if (rtuTvHeart != null) {
                                            // The views found above only serve as checks;
                                            // ContentBinding.bind(root) builds the binding that
                                            // the rest of the class uses, and the root must be a
                                            // FrameLayout or this cast throws.
                                            val root = view as FrameLayout
                                            binding = ContentBinding.bind(root)
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; getResourceName turns missingId into a readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            rtuRv.apply {
                // Row taps are passed to the view model; the adapter stays empty until a Success
                // state arrives.
                adapter = CommentReactionAdapter { reactionUser -> reactionUsersViewModel.onItemClick(reactionUser) }
                layoutManager = LinearLayoutManager(context)
            }
            rtuIvClose.setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 0))
            // When the counts are null, the total and the per-type views keep their layout
            // defaults, but the click listeners below are set either way.
            reactionToUser.reactionCountByType?.apply {
                // The total is turned into text and placed into the all_reactions string.
                rtuTvCount.text = resources.getString(R.string.all_reactions, total().toString())
                bindCount(rtuTvBeenThere, beenThere)
                bindCount(rtuTvHeart, heart)
                bindCount(rtuTvBulb, lightBulb)

            }
            rtuTvBeenThere.setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 1))
            rtuTvHeart.setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 2))
            rtuTvBulb.setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 3))
            rtuTvCount.setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 4))
        }

        // This work is tied to the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and never outlives binding.
        // The state's users fill the list; the progress shows until they (or an error) arrive.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // On each state, Loading shows the progress view and any other state hides it; only
            // Success replaces the adapter's data, so an error hides the progress and leaves the
            // list unchanged.
            reactionUsersViewModel.reactionFlow.collect { state ->
                binding.rtuProgressBar.root.visibility =
                    if (state is ReactionToUserViewModel.CommentReactionState.Loading) View.VISIBLE else View.GONE
                if (state is ReactionToUserViewModel.CommentReactionState.Success) {
                    (binding.rtuRv.adapter as CommentReactionAdapter).setData(state.reactionUser)
                }
            }
        }

        // launchWhenStarted suspends this collection while the view is below STARTED, so
        // navigation events are not handled while the sheet is stopped.
        viewLifecycleOwner.lifecycle.coroutineScope.launchWhenStarted { ReactionNavigationCollector(this@ReactionToUserBottomSheet).collect() }
    }


}
