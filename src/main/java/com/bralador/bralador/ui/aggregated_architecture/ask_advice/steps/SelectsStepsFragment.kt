/*
 * Shows the steps of a life challenge in a RecyclerView and passes the user's choice to a view
 * model shared with the parent screen. The fragment's own view model is built from the
 * LifeChallengeStepsUiData that newInstance puts in the arguments, and the adapter is injected
 * with that same view model. LiveData from that view model drives the list, the toolbar title and
 * the done button. Skip and done clicks go to the shared view model, and done first asks the local
 * view model for the chosen steps.
 */
package com.bralador.bralador.ui.aggregated_architecture.ask_advice.steps

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.FragmentSelectStepsBinding
import com.bralador.bralador.ui.aggregated_architecture.ask_advice.AskForAdviceViewModelImpl
import com.bralador.bralador.utils.hideKeyboard
import com.bralador.bralador.utils.setSafeOnClickListener

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectsStepsFragment : BaseFragment(R.layout.fragment_select_steps) {

    private var _binding: FragmentSelectStepsBinding? = null

    //region Members
    val mainViewModel by sharedViewModel<AskForAdviceViewModelImpl>()

    /**
     * requireArguments throws if the fragment has no arguments, so instances should come from
     * newInstance; the lazy delegate first runs in initObservers.
     */
    private val viewModel: SelectStepsViewModelImpl by viewModel {
        parametersOf(requireArguments().getParcelable<LifeChallengeStepsUiData>(LIFE_CHALLENGE_UI_DATA))
    }
    /**
     * Built lazily with parametersOf(viewModel), so the first access here also creates the view
     * model if it does not exist yet.
     */
    private val stepsAdapter by inject<SelectStepsAdapter> { parametersOf(viewModel) }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null _binding.
     */
    private val binding: FragmentSelectStepsBinding
        get() = _binding!!
    //endregion

    //region LifeCycle
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the reference to the destroyed
        // views is dropped here.
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectStepsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initView()
    }

    override fun onStart() {
        super.onStart()
        hideKeyboard()
    }
    //endregion

    //region Private methods
    private fun initObservers() {
        val vm = viewModel
        // The progress bar is hidden on the first emission and stays hidden, since nothing here
        // shows it again.
        vm.stepsUiItem.observe(viewLifecycleOwner) { steps ->
            binding.fssProgressBar.visibility = View.GONE
            stepsAdapter.notifyChanges(steps)
        }
        vm.title.observe(viewLifecycleOwner) {
            binding.fssToolbarTitleTv.text = it
        }
        vm.actionState.observe(viewLifecycleOwner, onButtonStateChanged())
    }

    /**
     * Any state other than Disabled or Enabled leaves the button unchanged.
     */
    private fun onButtonStateChanged(): (SelectStepsViewModel.ActionButtonState) -> Unit = {
        when {
            it == SelectStepsViewModel.ActionButtonState.Disabled -> {
                binding.agDoneBtn.isEnabled = false
            }
            it == SelectStepsViewModel.ActionButtonState.Enabled -> {
                binding.agDoneBtn.isEnabled = true
            }
        }
    }

    private fun initView() {
        binding.fssSkipTv.setSafeOnClickListener {
            mainViewModel.onStepsSkipClick()
        }
        binding.fssBackBtn.setSafeOnClickListener {
            // Pops back to the entry named TAG inclusively, so that entry and every entry added
            // after it are removed.
            parentFragmentManager.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        binding.agDoneBtn.setSafeOnClickListener {
            // The local view model supplies the selected steps, and the shared view model decides
            // what happens next.
            val steps = viewModel.onDoneClick()
            mainViewModel.onStepsDoneClick(steps)
        }

        binding.fssRecyclerView.apply {
            adapter = stepsAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The toolbar is selected whenever the list can still scroll up, that is, when
                    // it is not at the top. The safe call is needed because view binding types
                    // fssToolbar as nullable.
                    binding.fssToolbar?.isSelected = recyclerView.canScrollVertically(-1)
                }
            })
        }
    }

    //endregion

    //region  Companion object
    companion object {

        @JvmStatic
        fun newInstance(lifeChallengeStepsUiData: LifeChallengeStepsUiData) =
            SelectsStepsFragment().apply {
                // Stored under the same key that the viewModel delegate reads back.
                arguments = Bundle().apply {
                    putParcelable(LIFE_CHALLENGE_UI_DATA, lifeChallengeStepsUiData)
                }
            }

        private const val LIFE_CHALLENGE_UI_DATA = "LIFE_CHALLENGE_UI_DATA"
        val TAG = SelectsStepsFragment::class.java.simpleName

        /**
         * Parcelled by hand, so writeToParcel and Creator must keep the same order:
         * lifeChallengeId, communityName, communityId. If the order differs, the values come back
         * swapped.
         */
        data class LifeChallengeStepsUiData(
            val lifeChallengeId: String,
            val communityName: String,
            val communityId: String
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(lifeChallengeId)
                parcel.writeString(communityName)
                parcel.writeString(communityId)
            }

            override fun describeContents(): Int {
                return 0
            }

            class Creator : Parcelable.Creator<LifeChallengeStepsUiData> {
                override fun createFromParcel(parcel: Parcel): LifeChallengeStepsUiData {
                    // The fields are non-null, so the !! assertions fail only if a null was
                    // written or the parcel is malformed.
                    return LifeChallengeStepsUiData(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<LifeChallengeStepsUiData?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LifeChallengeStepsUiData> = Creator()
            }
        }
    }
    //endregion
}
