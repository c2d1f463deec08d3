package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks4.MultiTaskFunction0
import app.dalridex.DalriDexViewModel
import app.dalridex.FragmentArgumentsProvider
import app.dalridex.SelectDalriDexObserver
import dalridex.SelectDalriDexViewModel
import app.dalridex.YearPickerClickHandler
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.DatePickerMarker
import app.countryselect.ActionClickListener
import app.countryselect.FragmentViewModelFactory
import errors.Failures
import app.ui.holder.EmailLoginBinding
import navargs.NavArgumentsLazy
import app.lifecycle.ObserverAdapter
import util.AppUtils
import app.chat7.AppViewModel
import viewutils.ViewFinder

/**
 * Screen for choosing the start and end years of a college. It implements DatePickerMarker so that
 * a YearPickerBottomSheetFragment shown as its child can resolve it through parentFragment.
 */
class SelectDalriDexFragment : BaseFragment(R.layout.select_college_dates_fragment_layout), DatePickerMarker {

    /**
     * writeToParcel delegates entirely to selectedCollege. The parcel therefore holds exactly what
     * CollegeInfo writes, and InputDataCreator must read it back the same way.
     */
    data class InputData(val selectedCollege: CollegeInfo) : Parcelable {
        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = selectedCollege.writeToParcel(dest, flags)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InputData> = InputDataCreator()
        }
    }

    private var binding: EmailLoginBinding? = null
    private val navArgs = NavArgumentsLazy(SelectDalriDexFragmentArgs::class, FragmentArgumentsProvider(this, 0))
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, FragmentViewModelFactory(this, FragmentArgumentsProvider(this, 1), MultiTaskFunction0(this, 5), 11))
    /**
     * Creates the view model on first call. NONE means this must only be called from one thread.
     * The cast throws if the created model is not a DalriDexViewModel.
     */
    fun requireViewModel(): DalriDexViewModel = viewModelLazy.value as DalriDexViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.select_college_dates_fragment_layout, container, false)
        // missingId tracks the lookup in progress, so the failure message names the first required
        // view that is absent.
        var missingId = R.id.scdfFromLayout
        val fromLayout = ViewFinder.findChildViewById(root, R.id.scdfFromLayout) as LinearLayout?
        if (fromLayout != null) {
            missingId = R.id.scdfFromTextView
            val fromTextView = ViewFinder.findChildViewById(root, R.id.scdfFromTextView) as TextView?
            if (fromTextView != null) {
                missingId = R.id.scdfOverlayProgressView
                val overlayProgressView = ViewFinder.findChildViewById(root, R.id.scdfOverlayProgressView) as FrameLayout?
                if (overlayProgressView != null) {
                    missingId = R.id.scdfRecyclerView
                    // This view is only checked for presence; it is not kept in the binding.
                    if ((ViewFinder.findChildViewById(root, R.id.scdfRecyclerView) as LinearLayout?) != null) {
                        missingId = R.id.scdfSaveBtn
                        val saveButton = ViewFinder.findChildViewById(root, R.id.scdfSaveBtn) as TextView?
                        if (saveButton != null) {
                            missingId = R.id.scdfTitleTv
                            val titleTextView = ViewFinder.findChildViewById(root, R.id.scdfTitleTv) as TextView?
                            if (titleTextView != null) {
                                missingId = R.id.scdfToLayout
                                val toLayout = ViewFinder.findChildViewById(root, R.id.scdfToLayout) as LinearLayout?
                                if (toLayout != null) {
                                    missingId = R.id.scdfToTextView
                                    val toTextView = ViewFinder.findChildViewById(root, R.id.scdfToTextView) as TextView?
                                    if (toTextView != null) {
                                        missingId = R.id.scdfToolbar
                                        val toolbar = ViewFinder.findChildViewById(root, R.id.scdfToolbar) as Toolbar?
                                        if (toolbar != null) {
                                            // The layout's root must be a ConstraintLayout, or
                                            // this cast throws.
                                            val layout = root as ConstraintLayout
                                            // Argument order must match the EmailLoginBinding
                                            // constructor, because several arguments share a type
                                            // and a swap would still compile.
                                            binding = EmailLoginBinding(layout, fromLayout, fromTextView, overlayProgressView,
                                                saveButton, titleTextView, toLayout, toTextView, toolbar)
                                            return layout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; null is returned after the failure call.
        Failures.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears view references once the view is gone; binding!! throws after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = requireViewModel()
        // The same instance is cast to SelectDalriDexViewModel here and to AppViewModel below;
        // each cast throws if the model lacks that type.
        val datesViewModel = viewModel as SelectDalriDexViewModel
        datesViewModel.collegeStartYear.observe(viewLifecycleOwner, ObserverAdapter(YearPickerClickHandler(this, 3), 5))
        datesViewModel.selectedEndYear.observe(viewLifecycleOwner, SelectDalriDexObserver(this, 1))
        datesViewModel.selectedStartYear.observe(viewLifecycleOwner, SelectDalriDexObserver(this, 2))
        datesViewModel.yearSelectEvents.observe(viewLifecycleOwner, SelectDalriDexObserver(this, 3))
        (viewModel as AppViewModel).state.observe(viewLifecycleOwner, SelectDalriDexObserver(this, 4))
        datesViewModel.navigationEvents.observe(viewLifecycleOwner, SelectDalriDexObserver(this, 0))
        (binding!!.toolbar as Toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener(ActionClickListener(this@SelectDalriDexFragment, 15))
        }
        // From, to and save each get their own handler variant on the same fragment.
        AppUtils.setOnClickAction(binding!!.fromLayout as LinearLayout, YearPickerClickHandler(this, 0))
        AppUtils.setOnClickAction(binding!!.toLayout as LinearLayout, YearPickerClickHandler(this, 1))
        AppUtils.setOnClickAction(binding!!.saveButton as TextView, YearPickerClickHandler(this, 2))
    }
}
