/*
 * Resolves a dependency from the Koin scope of an other-profile fragment each time invoke runs,
 * with kind choosing which one. Kind 0 yields the ChatSender instance and any other kind yields
 * the DateFormatter. No qualifier or parameters are passed, so the scope's default binding for
 * that class comes back.
 */
package app.profile;

import com.bralador.bralador.ui.aggregated_architecture.profile.other.OtherProfileFragment;

import app.threading2.ChatSender;
import util.date.DateFormatter;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import kotlin.jvm.functions.Function0;

public final class OtherProfileProvider implements Function0 {

    /**
     * Fixed at construction. Only 0 is singled out, and every other value falls to the default
     * branch.
     */
    public final int kind;

    public final OtherProfileFragment fragment;

    public OtherProfileProvider(OtherProfileFragment otherProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = otherProfileFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(ChatSender.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(DateFormatter.class), null, null);
        }

    }
}
