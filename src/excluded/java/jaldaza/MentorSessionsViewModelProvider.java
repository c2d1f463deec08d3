/*
 * Function0 provider for MentorSessionsHomeFragment, with two variants chosen by $r8$classId. Id 0
 * looks up a DateFormatter through g.e_2.d, keyed on the class and on a value that b_2.w derives
 * from the fragment. Id 1 returns the fragment itself.
 */
package jaldaza;

import com.bralador.bralador.ui.aggregated_architecture.mentored_session.home.MentorSessionsHomeFragment;

import kotlin.jvm.functions.Function0;

import util.date.DateFormatter;

public final class MentorSessionsViewModelProvider implements Function0 {
    public final int $r8$classId;
    public final MentorSessionsHomeFragment fragment;

    public MentorSessionsViewModelProvider(MentorSessionsHomeFragment mentorSessionsHomeFragment, int i) {
        this.$r8$classId = i;
        this.fragment = mentorSessionsHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return g.e_2.d(DateFormatter.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            default:
                return this.fragment;
        }
    }
}
