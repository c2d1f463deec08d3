package com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker;

/**
 * Has no members, so implementing it adds no obligations.
 */
public interface DatePickerMarker {
}
