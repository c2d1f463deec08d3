/*
 * Content lambda for MentorSessionsHomeFragment, with two variants chosen by $r8$classId. Id 0
 * wraps an id 1 instance in ThemeDefaults.ProvideTextStyle through j1.j_2.c. Id 1 reads the view
 * model and a DateFormatter from the fragment's holders and calls MentorSessionsScreen with the
 * view model's uiState and a remembered click reference. Both variants test the flag bits with
 * mask 3 and value 2, and call V when S rejects them.
 */
package jaldaza;

import flow.t0_2;

import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MentorSessionsHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import typography.ThemeDefaults;

import util.date.DateFormatter;

public final class MentorSessionsHomeContent implements Function2 {
    public final int $r8$classId;
    public final MentorSessionsHomeFragment fragment;

    public MentorSessionsHomeContent(MentorSessionsHomeFragment mentorSessionsHomeFragment, int i) {
        this.$r8$classId = i;
        this.fragment = mentorSessionsHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                o_2 composer = (o_2) obj;
                int intValue = ((Number) obj2).intValue();
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
                    ThemeDefaults.ProvideTextStyle(null, j1.j_2.c(-1092475382, new MentorSessionsHomeContent(this.fragment, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.V();
                }
                return Unit.a;
            default:
                MentorSessionsHomeFragment fragment = this.fragment;
                // getValue is called on this holder twice: once for uiState and once for the click
                // reference key.
                Object viewModelHolder = fragment.viewModelHolder;
                o_2 composer2 = (o_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                t_2 composerImpl2 = (t_2) composer2;
                if (composerImpl2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The holder's value is cast to FeedDao and then to MentorSessionsViewModel.
                    // Any other FeedDao throws ClassCastException here.
                    t0_2 state = ((MentorSessionsViewModel) (FeedDao) ((zq.j_2) viewModelHolder).getValue()).uiState;
                    DateFormatter dateFormatter = (DateFormatter) ((zq.j_2) fragment.dateFormatterHolder).getValue();
                    FeedDao viewModel = (FeedDao) ((zq.j_2) viewModelHolder).getValue();
                    // The reference is keyed on the view model through h. It is rebuilt when that
                    // check is true or when nothing is stored yet (b1.n_2.a).
                    boolean changed = composerImpl2.h(viewModel);
                    Object remembered = composerImpl2.P();
                    if (changed || remembered == n_2.a) {
                        // The arity 3 and the (String, boolean, boolean) descriptor match the
                        // three values that SessionClickAction passes to the callback.
                        SessionClickReference reference = new SessionClickReference(3, viewModel, FeedDao.class, "onSessionClicked", "onSessionClicked(Ljava/lang/String;ZZ)V", 0, 0);
                        composerImpl2.l0(reference);
                        remembered = reference;
                    }
                    // Passing 0 as the flags leaves every slot of MentorSessionsScreen to compute
                    // its own dirty bits.
                    MentorSessionsComposeKt.MentorSessionsScreen(state, (mr.n_2) (tr.e_2) remembered, dateFormatter, composerImpl2, 0);
                } else {
                    composerImpl2.V();
                }
                return Unit.a;
        }
    }
}
