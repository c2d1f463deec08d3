/*
 * Holds the state behind the college year selection screen: the start and end years chosen so far,
 * the event streams for navigation and year picker requests, and the year bounds the picker uses.
 * The constructor fixes the bounds once: defaultStartYear is the calendar year at construction and
 * minYear is 1948. YearPickerClickHandler reads these fields to build each picker request.
 */
package app.dalridex;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.chat6.UserRepository;
import app.chat7.AppViewModel;
import app.feature.SingleLiveEvent;

import com.bralador.bralador.managers.server.users.models.CollegeInfo;

import logging.LogFacade;

import org.joda.time.DateTime;

import util.date.DateFormatter;

public final class DalriDexViewModel extends AppViewModel implements StepType {
    public final UserRepository repository;
    public final LogFacade stringProvider;
    public final SingleLiveEvent navigationEvents;
    public final String TAG;
    public final CollegeInfo collegeInfo;
    /**
     * Set from the college name in the constructor, not from a year.
     */
    public final androidx.lifecycle.MutableLiveData collegeStartYear;
    /**
     * Starts with no value; the click handlers treat a missing value as no start year chosen and
     * fall back to the default bounds.
     */
    public final androidx.lifecycle.MutableLiveData selectedStartYear;
    public final androidx.lifecycle.MutableLiveData selectedEndYear;
    public final SingleLiveEvent yearSelectEvents;
    public final Application app;
    public final int defaultStartYear;
    public final int minYear;

    public DalriDexViewModel(UserRepository userRepository, LogFacade stringProvider, Application app, DateFormatter dateFormatter, CollegeInfo collegeInfo) {
        super(app);

        this.repository = userRepository;
        this.stringProvider = stringProvider;
        this.collegeInfo = collegeInfo;
        this.navigationEvents = new SingleLiveEvent();
        this.collegeStartYear = new androidx.lifecycle.MutableLiveData();
        this.selectedStartYear = new androidx.lifecycle.MutableLiveData();
        this.selectedEndYear = new androidx.lifecycle.MutableLiveData();

        this.yearSelectEvents = new SingleLiveEvent();

        Application application = this.application;
        this.app = application;

        // Current calendar year
        DateTime dateTime = new DateTime();
        DateTime.Property property = new DateTime.Property(dateTime, dateTime.c().K());
        // Used as the upper bound of both pickers, so years after the construction year cannot be
        // chosen.
        this.defaultStartYear = property.b().c(property.c());

        this.minYear = 1948;

        this.collegeStartYear.k(collegeInfo.getName());
        this.TAG = "SelectDalriDexViewModelImpl";
    }
}
