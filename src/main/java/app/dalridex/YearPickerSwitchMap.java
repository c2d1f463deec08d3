/*
 * Maps each YearPickerType ordinal to a branch number for switches on the picker type:
 * COLLEGE_YEAR_START gives 1, COLLEGE_YEAR_END gives 2, and any other constant stays 0.
 */
package app.dalridex;

import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment.YearPickerType;

public abstract class YearPickerSwitchMap {
    public static final int[] $SwitchMap$com$bralador$bralador$ui$aggregated_architecture$colleges$selection$dates$picker$YearPickerBottomSheetFragment$YearPickerType;

    static {
        int[] mapping = new int[YearPickerType.values().length];

        // NoSuchFieldError is caught so a constant absent from the enum at run time leaves its
        // slot at 0 rather than stopping class initialization.
        try {
            mapping[YearPickerType.COLLEGE_YEAR_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[YearPickerType.COLLEGE_YEAR_END.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }

        $SwitchMap$com$bralador$bralador$ui$aggregated_architecture$colleges$selection$dates$picker$YearPickerBottomSheetFragment$YearPickerType = mapping;
    }
}
