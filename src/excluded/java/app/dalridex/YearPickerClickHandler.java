/*
 * Reacts to clicks and text on the college year selection screen, with kind choosing the action.
 * Kinds 0 and 1 build InputParams for the start or end year picker from the view model's chosen
 * years and bounds, and post them as a YearSelection on yearSelectEvents. Kind 2 starts work
 * through the view model's scope, and any other kind writes a string into the label. The start and
 * end pickers bound each other: a chosen end year caps the start picker, and a chosen start year
 * floors the end picker.
 */
package app.dalridex;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;

import app.community.ui.ErrorLogHandler;
import app.continuations.ContinuationDispatch;
import app.feature.SingleLiveEvent;
import app.ui.holder.EmailLoginBinding;

import com.bralador.bralador.R;
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.SelectDalriDexFragment;
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.InputParams;
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.dates.picker.YearPickerBottomSheetFragment.YearPickerType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import xr.f0_2;

public final class YearPickerClickHandler implements Function1 {
    public final int kind;
    public final SelectDalriDexFragment fragment;

    public YearPickerClickHandler(SelectDalriDexFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        SelectDalriDexFragment fragment = this.fragment;

        switch (kind) {
            case 0: {
                View view = (View) o;

                // The cast assumes the fragment's view model is a DalriDexViewModel; any other
                // type throws ClassCastException.
                DalriDexViewModel viewModel = (DalriDexViewModel) fragment.getViewModel();
                // The view model's application context supplies the title and button strings.
                Context context = viewModel.app;

                // The start year may not be later than the chosen end year
                Integer endYear = (Integer) viewModel.selectedEndYear.d();
                int maxYear;
                if (endYear != null) {
                    maxYear = endYear;
                } else {
                    // With no end year, the cap is defaultStartYear, the year the view model was
                    // built.
                    maxYear = viewModel.defaultStartYear;
                }

                SingleLiveEvent liveEvent = viewModel.yearSelectEvents;

                String title = context.getString(R.string.date_from);
                String buttonText = context.getString(R.string.btn_set_year);

                YearPickerType yearPickerType = YearPickerType.COLLEGE_YEAR_START;

                int minYear = viewModel.minYear;

                Integer startYear = (Integer) viewModel.selectedStartYear.d();
                // Without a start year the picker preselects the year before the cap: an end year
                // of 2010 and no start year give a range of 1948 to 2010 with 2009 preselected.
                int selectedYear = startYear != null ? startYear.intValue() : maxYear - 1;

                liveEvent.k(new YearSelection(new InputParams(title, buttonText, yearPickerType, minYear, maxYear, selectedYear)));
                return Unit.INSTANCE;
            }
            case 1: {
                View view2 = (View) o;

                DalriDexViewModel viewModel2 = (DalriDexViewModel) fragment.getViewModel();
                SingleLiveEvent liveEvent2 = viewModel2.yearSelectEvents;

                Context context2 = viewModel2.app;

                String title2 = context2.getString(R.string.date_until);
                String buttonText2 = context2.getString(R.string.btn_set_year);

                YearPickerType yearPickerType2 = YearPickerType.COLLEGE_YEAR_END;
                // The end picker is always capped at defaultStartYear, whatever end year was
                // chosen before.
                int maxYear2 = viewModel2.defaultStartYear;

                // The end year may not be earlier than the chosen start year
                androidx.lifecycle.LiveData startYearData = viewModel2.selectedStartYear;
                Integer startYear2 = (Integer) startYearData.d();
                // With a start year of 2005 the range runs from 2005 to defaultStartYear; with no
                // start year it begins at minYear.
                int minYear2 = startYear2 != null ? startYear2.intValue() : viewModel2.minYear;

                // The chosen end year is preselected; without one the start year is, and with
                // neither, no year is preselected and null is passed.
                Integer endYear2 = (Integer) viewModel2.selectedEndYear.d();
                Integer selectedYear2 = endYear2 != null ? endYear2 : startYear2;
                liveEvent2.k(new YearSelection(new InputParams(title2, buttonText2, yearPickerType2, minYear2, maxYear2, selectedYear2)));
                return Unit.INSTANCE;
            }
            case 2: {
                View view3 = (View) o;

                DalriDexViewModel viewModel3 = (DalriDexViewModel) fragment.getViewModel();
                // Hands the view model's scope, an ErrorLogHandler for that view model and a
                // ContinuationDispatch built with 13 to f0_2.A; the View argument is not used.
                f0_2.A(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel3), new ErrorLogHandler(viewModel3), null, new ContinuationDispatch(viewModel3, null, 13), 2);
                return Unit.INSTANCE;
            }
            default: {
                // Any other kind expects a String and shows it in the binding's labelView; a
                // non-String argument throws ClassCastException.
                String text = (String) o;

                EmailLoginBinding emailLoginBinding = fragment.binding;

                TextView textView = (TextView) emailLoginBinding.labelView;
                textView.setText(text);
                return Unit.INSTANCE;
            }
        }
    }
}
