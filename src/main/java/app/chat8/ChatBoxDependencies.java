package app.chat8;

import com.bralador.bralador.fragments.chat.chatroom.ChatBoxFragment;

import app.common.ToggleFlag;
import com.bralador.bralador.managers.tags.TagManager;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;
import preferences.GeneralPreferences;

import kotlin.jvm.functions.Function0;

/**
 * One class serves three dependencies. Kind 0 gives TagManager, kind 2 the keyboard ToggleFlag, and
 * any other kind gives GeneralPreferences, so an unexpected kind never fails here.
 */
public final class ChatBoxDependencies implements Function0 {
    public final int kind;
    public final ChatBoxFragment fragment;

    public ChatBoxDependencies(ChatBoxFragment chatBoxFragment, int kind) {
        this.kind = kind;
        this.fragment = chatBoxFragment;
    }

    @Override
    public final Object invoke() {
        // Resolves the requested dependency from the fragment's scope.
        switch (this.kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(TagManager.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(ToggleFlag.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(GeneralPreferences.class), null, null);
        }
    }
}
