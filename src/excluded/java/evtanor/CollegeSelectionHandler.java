/*
 * One Function1 serves two roles for the college picker fragment, chosen by kind: delivering a
 * tapped college or reacting to edited search text. Both paths fetch EvtaNorViewModel through the
 * fragment's Lazy delegate, so the first call creates the view model if needed.
 */
package evtanor;

import app.util2.AppUtils;
import app.bralador.coroutine.BackgroundSuspendLambda;
import coroutines.CoroutineLauncher;
import kotlin.Lazy;

import androidx.lifecycle.ViewModelKt;

import com.bralador.bralador.managers.server.users.models.CollegeInfo;
import com.bralador.bralador.ui.aggregated_architecture.colleges.selection.college.SelectCollegeFragment;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class CollegeSelectionHandler implements Function1 {

    // 0 handles a picked college, any other kind a changed search query
    public final int kind;
    public final SelectCollegeFragment fragment;

    public CollegeSelectionHandler(SelectCollegeFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                CollegeInfo college = (CollegeInfo) p0;
                SelectCollegeFragment fragment = this.fragment;
                // The keyboard is hidden before the view model handles the pick, and
                // onCollegeClick's result is returned as is.
                AppUtils.hideKeyboard(fragment);
                return ((EvtaNorViewModel) ((kotlin.Lazy) fragment.viewModel$delegate).getValue()).onCollegeClick.invoke(college);
            }
            default: {
                String query = (String) p0;
                EvtaNorViewModel viewModel = (EvtaNorViewModel) ((kotlin.Lazy) this.fragment.viewModel$delegate).getValue();
                // Null text is treated as empty, which then clears the results.
                if (query == null) {
                    query = "";
                }
                // Queries shorter than two characters clear the results instead of searching
                if (query.length() < 2) {
                    viewModel.resultLiveData.k(EmptyList.INSTANCE);
                } else {
                    // Two or more characters start a search in the view model's scope; for example
                    // "ab" searches while "a" clears the list.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new BackgroundSuspendLambda(viewModel, query, null, 2), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
