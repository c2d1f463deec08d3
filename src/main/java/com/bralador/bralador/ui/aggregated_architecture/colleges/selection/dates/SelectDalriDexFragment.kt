/*
 * Lets the user set the start and end years for a college picked on the previous screen. The
 * college arrives as the navigation argument and is handed to the view model when it is created.
 * The view model's live data drives the title, the two year labels, a loading overlay and error
 * toasts. Tapping a year field goes to the view model, whose target can open a year picker sheet
 * as a child. The sheet's result returns through onYearSelected and is routed to the matching view
 * model method.
 */
package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bralador.bralador.R
import com.bralador.bralador.base.v2.BaseFragment
import com.bralador.bralador.databinding.SelectDalriDexFragmentLayoutBinding
import com.bralador.bralador.managers.server.users.models.CollegeInfo
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.DatePickerMarker
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment
import com.bralador.bralador.viewModels.BaseViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelectDalriDexFragment : BaseFragment(R.layout.select_college_dates_fragment_layout), DatePickerMarker {

    /**
     * Parcel form of the navigation argument, holding nothing beyond the college.
     */
    data class InputData(val selectedCollege: CollegeInfo) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Only the college's own fields are written; the wrapper adds nothing to the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = selectedCollege.writeToParcel(dest, flags)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InputData> = SelectDalriDexInputDataCreator() as Parcelable.Creator<InputData>
        }
    }

    private var binding: SelectDalriDexFragmentLayoutBinding? = null

    /** The college chosen on the list, from the navigation argument "inputData". */
    @Suppress("DEPRECATION")
    private val inputData: InputData
        get() = SelectDalriDexFragmentArgs.fromBundle(requireArguments()).inputData

    /**
     * The parametersOf block runs when the view model is first created, so the arguments must
     * already hold the college at that point.
     */
    private val viewModel: SelectDalriDexViewModel by viewModel<SelectDalriDexViewModelImpl> {
        parametersOf(inputData.selectedCollege)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectDalriDexFragmentLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.toolBarTitle.observe(viewLifecycleOwner) { binding!!.scdfTitleTv.text = it }
        // A null year shows as an empty label.
        viewModel.yearFrom.observe(viewLifecycleOwner) { binding!!.scdfFromTextView.text = it?.toString().orEmpty() }
        viewModel.yearUntil.observe(viewLifecycleOwner) { binding!!.scdfToTextView.text = it?.toString().orEmpty() }
        viewModel.layoutState.observe(viewLifecycleOwner) {
            // The overlay shows only for Loading; every other layout state hides it.
            binding!!.scdfOverlayProgressView.visibility = if (it is BaseViewModel.LayoutState.Loading) View.VISIBLE else View.GONE
        }
        viewModel.errorToast.observe(viewLifecycleOwner) { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        viewModel.navigationTarget.observe(viewLifecycleOwner) { target ->
            when (target) {
                // The picker is this fragment's child, so it reports the year through DatePickerMarker.
                is SelectDalriDexViewModel.NavigationTarget.YearSelection -> YearPickerBottomSheetFragment().apply {
                    // The key must be "input_params", the key the sheet reads its settings from.
                    arguments = Bundle().apply { putParcelable("input_params", target.params) }
                }.show(childFragmentManager, "YearPickerBottomSheetFragment")
                SelectDalriDexViewModel.NavigationTarget.Exit -> requireActivity().finish()
                null -> Unit
            }
        }
        binding!!.scdfToolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            // Unlike the college list, back here goes through the back-press dispatcher, so
            // registered back callbacks handle it before the activity's default.
            setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
        binding!!.scdfFromLayout.setOnClickListener { viewModel.onFromYearClick() }
        binding!!.scdfToLayout.setOnClickListener { viewModel.onUntilYearClick() }
        binding!!.scdfSaveBtn.setOnClickListener { viewModel.onSaveClick() }
    }

    /**
     * Called by the picker sheet: the start type sets the from year and the end type sets the
     * until year, and the when covers both enum values.
     */
    override fun onYearSelected(type: YearPickerBottomSheetFragment.YearPickerType, year: Int) {
        when (type) {
            YearPickerBottomSheetFragment.YearPickerType.COLLEGE_YEAR_START -> viewModel.onFromYearSelected(year)
            YearPickerBottomSheetFragment.YearPickerType.COLLEGE_YEAR_END -> viewModel.onUntilYearSelected(year)
        }
    }
}
