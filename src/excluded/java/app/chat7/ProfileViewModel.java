/*
 * Keeps the section kind being edited and routes the user repository's userLiveData into
 * resultLiveData through an ObserverAdapter wrapping DispatchLambda 27. kindCode turns the kind
 * into a string code by testing subtypes in a fixed order. ProfileExceptionHandler logs under tag
 * and hands ErrorResult to resultEvent.
 */
package app.chat7;

import ms.DispatchLambda;
import errors.ErrorReporter;
import java.util.LinkedHashMap;
import logging.LogFacade;
import app.lifecycle.ObserverAdapter;
import app.chat6.UserRepository;
import screens.ProfileEditScreen;

public final class ProfileViewModel extends ScopedViewModel {
    public String aboutMe;
    public final UserRepository profileRepository;
    public final SectionKind kind;
    public final LogFacade logger;
    public final String tag;
    public final androidx.lifecycle.y0_2 resultLiveData;
    public final androidx.lifecycle.MutableLiveData resultEvent;
    public final LinkedHashMap pendingAnswers;

    public ProfileViewModel(UserRepository userRepository, SectionKind sectionKind, LogFacade logFacade) {
        userRepository.getClass();
        sectionKind.getClass();
        logFacade.getClass();
        this.profileRepository = userRepository;
        this.kind = sectionKind;
        this.logger = logFacade;
        // The tag comes from ProfileEditScreen, so logs from this model and from its exception
        // handler carry that name.
        this.tag = ProfileEditScreen.class.getSimpleName();
        this.resultLiveData = new androidx.lifecycle.y0_2();
        this.resultEvent = new androidx.lifecycle.MutableLiveData();
        // A LinkedHashMap keeps the answers in insertion order.
        this.pendingAnswers = new LinkedHashMap<>();
        this.resultLiveData.l(userRepository.userLiveData, new ObserverAdapter(new DispatchLambda(this, 27), 14));
    }

    /**
     * For example, BioKind.INSTANCE gives "BIO" and HelperIntroductionKind.INSTANCE gives
     * "HELPER_INTRODUCTION".
     */
    public final String kindCode() {
        SectionKind sectionKind = this.kind;
        if (sectionKind instanceof Kind2646) {
            return "2646";
        }
        if (sectionKind instanceof Kind6983) {
            return "6983";
        }
        if (sectionKind instanceof Kind9542) {
            return "9542";
        }
        if (sectionKind instanceof BioKind) {
            return "BIO";
        }
        if (sectionKind instanceof HelperIntroductionKind) {
            return "HELPER_INTRODUCTION";
        }
        // Only a kind outside these five subtypes reaches this line; if ErrorReporter.fail
        // returns, the caller gets null.
        ErrorReporter.fail();
        return null;
    }
}
