package com.bralador.bralador.ui.aggregated_architecture.content.reaction

import app.coroutines.ContentBinding
import app.countryselect.FragmentViewModelFactory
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
import com.bralador.bralador.managers.server.chat.models.ReactionType
import app.chat6.MultiHolder
import app.auth.flow.SwitchingCallback
import app.continuations.ContinuationDispatch
import app.events2.AppHelpers
import app.startup.CurrentUserChecker
import app.reaction.state.ReactionUserAdapter
import app.reaction.state.ReactionSheetClickListener
import app.reaction.state.ReactionSheetProvider
import app.reaction.state.ReactionNavigationCollector
import app.reaction.state.ReactionUsersViewModel
import app.callbacks4.MultiTaskFunction0
import bundles.BundleUtils
import viewfinder.ViewBindingUtils
import reactions2.ReactionToUser
import coroutines.CoroutineLauncher
import kotlin.LazyThreadSafetyMode
import sheets.FloatingSheetDialog
import dialogs.SheetShowListener

class ReactionToUserBottomSheet : BottomSheetDialogFragment() {
    private val storeLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, ReactionSheetProvider(this, 0))
    /**
     * NONE does no locking, so this view model must first be read from one thread at a time;
     * storeLazy uses SYNCHRONIZED instead.
     */
    private val viewModelLazy: Lazy<Any?> = run {
        val ownerFunction = MultiTaskFunction0(this, 24)
        val providerFunction = ReactionSheetProvider(this, 1)
        lazy(LazyThreadSafetyMode.NONE, FragmentViewModelFactory(this, providerFunction, ownerFunction, 10))
    }
    val maxVisible:Int = 6
    private val currentUserChecker: CurrentUserChecker get() = storeLazy.value as CurrentUserChecker
    private val reactionUsersViewModel: ReactionUsersViewModel get() = viewModelLazy.value as ReactionUsersViewModel
    lateinit var reactionToUser: ReactionToUser
    lateinit var binding: ContentBinding

    // NONE restores the full list; any other reaction shows only the users who gave it.
    fun filterByReaction(reactionType: String) {
        val reactionUserAdapter = (binding.rtuRv as RecyclerView).adapter as ReactionUserAdapter
        val differ = reactionUserAdapter.differ
        // pendingItems holds the unfiltered list while a filter is active. Every filter runs
        // against it, not against the list currently shown.
        val mutaList = reactionUserAdapter.pendingItems
        // With no filter active, the shown list is already complete, so NONE has nothing to
        // restore.
        if (reactionType == ReactionType.NONE.reactionName && !reactionUserAdapter.hasSelected) return
        if (reactionType == ReactionType.NONE.reactionName && reactionUserAdapter.hasSelected) {
            // pendingItems is not cleared here, so the next filter reuses the same snapshot.
            differ.b(mutaList)
            reactionUserAdapter.hasSelected = false
            return
        }
        if (!reactionUserAdapter.hasSelected) {
            reactionUserAdapter.hasSelected = true
        }
        // The snapshot is taken only when empty. Copying again while filtered would capture the
        // filtered subset and drop users. If the full list is itself empty, the copy stays empty
        // and is retried on the next call.
        if (mutaList.isEmpty()) {
            mutaList.addAll(differ.f)
        }
        // Example: with a snapshot of 5 users where 2 gave reactionType, 2 are shown. Switching to
        // another type filters the same 5 again.
        val filteredList = mutaList.filter { reactionUser -> reactionUser.reactions.contains(reactionType) }
        differ.b(filteredList)
    }

    companion object {
        fun bindCount(textView: TextView, count: Int) {
            // Zero or negative counts hide the label instead of showing "0".
            if (count > 0) {
                textView.visibility = View.VISIBLE
                textView.text = count.toString()
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before anything reads reactionToUser. Without the argument the lateinit
        // stays unset, and onViewCreated throws UninitializedPropertyAccessException.
        arguments?.let { BundleUtils.getParcelableCompat(it, "arg_reaction_to_user", ReactionToUser::class.java) as ReactionToUser? }
            ?.let { reactionToUser = it }
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogRoundedCornersFloating
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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
        val rtuIvClose = ViewBindingUtils.findChildViewById(view, R.id.rtu_iv_close) as ImageView?
        if (rtuIvClose != null) {
            missingId = R.id.rtu_line
            val rtuLine = ViewBindingUtils.findChildViewById(view, R.id.rtu_line)
            if (rtuLine != null) {
                missingId = R.id.rtu_ll_reaction_container
                if (ViewBindingUtils.findChildViewById(view, R.id.rtu_ll_reaction_container) as LinearLayout? != null) {
                    missingId = R.id.rtuProgressBar
                    val progressView = ViewBindingUtils.findChildViewById(view, R.id.rtuProgressBar)
                    if (progressView != null) {
                        // The progress child must be a LinearLayout; any other type fails this
                        // cast with ClassCastException.
                        val progressLayout = progressView as LinearLayout
                        val rtuProgressBar = MultiHolder(28, progressLayout, progressLayout)
                        missingId = R.id.rtu_rv
                        val rtuRv = ViewBindingUtils.findChildViewById(view, R.id.rtu_rv) as RecyclerView?
                        if (rtuRv != null) {
                            missingId = R.id.rtu_tv_been_there
                            val rtuTvBeenThere = ViewBindingUtils.findChildViewById(view, R.id.rtu_tv_been_there) as TextView?
                            if (rtuTvBeenThere != null) {
                                missingId = R.id.rtu_tv_bulb
                                val rtuTvBulb = ViewBindingUtils.findChildViewById(view, R.id.rtu_tv_bulb) as TextView?
                                if (rtuTvBulb != null) {
                                    missingId = R.id.rtu_tv_count
                                    val rtuTvCount = ViewBindingUtils.findChildViewById(view, R.id.rtu_tv_count) as TextView?
                                    if (rtuTvCount != null) {
                                        missingId = R.id.rtu_tv_heart
                                        val rtuTvHeart = ViewBindingUtils.findChildViewById(view, R.id.rtu_tv_heart) as TextView?
                                        if (rtuTvHeart != null) {
                                            // The layout root must be a FrameLayout, or this cast
                                            // throws.
                                            val root = view as FrameLayout
                                            binding = ContentBinding(
                                                root, rtuIvClose, rtuLine, rtuProgressBar, rtuRv, rtuTvBeenThere,
                                                rtuTvBulb, rtuTvCount, rtuTvHeart
                                            )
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
        AppHelpers.throwNullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned only in onCreateView, which runs before this.
        with(binding) {
            (rtuRv as RecyclerView).apply {
                adapter = ReactionUserAdapter(
                    currentUserChecker,
                    reactionUsersViewModel.userManager.currentUserId(),
                    SwitchingCallback(this@ReactionToUserBottomSheet, 28)
                )
                layoutManager = LinearLayoutManager(context)
            }
            (rtuIvClose as ImageView).setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 0))
            // When reactionCountByType is null, the labels keep their layout defaults, but the
            // click listeners below are still set.
            reactionToUser.reactionCountByType?.apply {
                (rtuTvCount as TextView).text = resources.getString(R.string.all_reactions, total().toString())
                bindCount(rtuTvBeenThere as TextView, beenThere)
                bindCount(rtuTvHeart as TextView, heart)
                bindCount(rtuTvBulb as TextView, lightBulb)

            }
            (rtuTvBeenThere as TextView).setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 1))
            (rtuTvHeart as TextView).setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 2))
            (rtuTvBulb as TextView).setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 3))
            (rtuTvCount as TextView).setOnClickListener(ReactionSheetClickListener(this@ReactionToUserBottomSheet, 4))
        }

        // This work is tied to the view lifecycle's scope, so it is cancelled when the view is
        // destroyed and never outlives binding.
        CoroutineLauncher.launch(
            viewLifecycleOwner.lifecycle.coroutineScope,
            null,
            null,
            ContinuationDispatch(this, null, 9),
            3
        )

        viewLifecycleOwner.lifecycle.coroutineScope.b(ReactionNavigationCollector(this, null))
    }


}
