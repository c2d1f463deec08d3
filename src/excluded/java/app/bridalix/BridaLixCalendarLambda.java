package app.bridalix;

import actions.FragmentAction;

import b1.n_2;
import b1.o_2;
import b1.t_2;

import com.bralador.bralador.ui.aggregated_architecture.community_events_calendar.BridaLixCalendarFragment;

import j1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import typography.ThemeDefaults;

/**
 * classId 0 wraps the id 1 lambda in ThemeDefaults.ProvideTextStyle. Any other id draws the
 * calendar card for the fragment.
 */
public final class BridaLixCalendarLambda implements Function2 {
    public final int classId;
    public final BridaLixCalendarFragment bridaLixCalendarFragment;

    public BridaLixCalendarLambda(BridaLixCalendarFragment bridaLixCalendarFragment, int id) {
        this.classId = id;
        this.bridaLixCalendarFragment = bridaLixCalendarFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int id = this.classId;
        o_2 composer = (o_2) obj;
        int changed = (Integer) obj2;
        switch (id) {
            case 0: {
                // shouldCompose is false only when the low two bits of changed are exactly 2. Bit
                // 0 is passed to S alongside it.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    ThemeDefaults.ProvideTextStyle(null, j_2.c(624213598, new BridaLixCalendarLambda(this.bridaLixCalendarFragment, 1), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                t_2 composerImpl = (t_2) composer;
                if (composerImpl.S(forceFlag, shouldCompose)) {
                    BridaLixCalendarFragment fragment = this.bridaLixCalendarFragment;
                    boolean fragmentChanged = composerImpl.h(fragment);
                    Object onClick = composerImpl.P();
                    // The stored slot value is reused. A new FragmentAction(fragment, 24) is
                    // stored through l0 only when h(fragment) is true or the slot holds n_2.a.
                    if (fragmentChanged || onClick == n_2.a) {
                        onClick = new FragmentAction(fragment, 24);
                        composerImpl.l0(onClick);
                    }
                    BridaLixCalendarComponents.showCalendarCard((Function0) onClick, composerImpl, 0);
                } else {
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
