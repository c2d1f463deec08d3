/*
 * Sets up the birth date screen's state: a tag, the repository and log source, two SingleLiveEvent
 * holders and a MutableLiveData for birth date events. The constructor seeds birthDate with an
 * InitWithDate holding a date derived from the current time.
 */
package birthdate;

import androidx.lifecycle.MutableLiveData;

import app.feature.SingleLiveEvent;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

import app.chat6.UserRepository;

import app.chat7.ScopedViewModel;

import util.date.DateFormatter;

import logging.LogFacade;

/**
 * ViewModel that sets a user's birth date.
 */
public final class SetBirthDateViewModel extends ScopedViewModel {

    public final UserRepository repository;
    public final LogFacade birthDateSource;

    public final String tag;
    public final SingleLiveEvent pendingDate;
    public final SingleLiveEvent dateRange;
    public final androidx.lifecycle.MutableLiveData birthDate;

    public SetBirthDateViewModel(final UserRepository repository, final DateFormatter dateFormatter, final LogFacade birthDateSource) {
        super();

        this.tag = "SetBirthDateBottomSheetViewModelImpl";
        this.repository = repository;
        this.birthDateSource = birthDateSource;
        pendingDate = new SingleLiveEvent();
        dateRange = new SingleLiveEvent();
        birthDate = new androidx.lifecycle.MutableLiveData();
        DateTime tomorrow = new DateTime();
        // The current DateTime goes through c, h and i with an amount of 1 and its own d value,
        // and the outcome is applied with q. The long that d then returns becomes the
        // java.util.Date below.
        BaseDateTime tomorrowTime = tomorrow.q(tomorrow.c().h().i(1, tomorrow.d()));
        Date tomorrowDate = new Date(tomorrowTime.d());
        // The InitWithDate is handed to birthDate.k before any other value is placed there.
        birthDate.k(new InitWithDate(tomorrowDate));
    }
}
