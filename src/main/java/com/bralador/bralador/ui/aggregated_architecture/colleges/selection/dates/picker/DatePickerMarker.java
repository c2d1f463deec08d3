package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker;

/**
 * Implemented by the screen that opens a YearPickerBottomSheetFragment; it receives the year picked.
 */
public interface DatePickerMarker {
    void onYearSelected(YearPickerBottomSheetFragment.YearPickerType type, int year);
}
