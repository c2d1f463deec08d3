/*
 * Holds state for college search. resultLiveData carries the results list, which
 * CollegeSelectionHandler empties for short queries, and onCollegeClick is the callback that
 * handler invokes with a picked college.
 */
package evtanor;

import androidx.lifecycle.MutableLiveData;

import app.auth.flow.SwitchingCallback;
import app.chat6.BlockListSync;
import app.chat7.ScopedViewModel;
import app.feature.SingleLiveEvent;

public final class EvtaNorViewModel extends ScopedViewModel {

    public final BlockListSync collegeRepo;

    public final androidx.lifecycle.MutableLiveData resultLiveData;

    public final SingleLiveEvent searchFlow;

    public final SwitchingCallback onCollegeClick;

    public EvtaNorViewModel(BlockListSync collegeRepo) {
        super();
        this.collegeRepo = collegeRepo;
        this.resultLiveData = new androidx.lifecycle.MutableLiveData();
        this.searchFlow = new SingleLiveEvent();
        this.onCollegeClick = new SwitchingCallback(this, 27);
    }

}
