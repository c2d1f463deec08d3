/*
 * Hands a chat thread activity one of several dependencies, looked up by type in that activity's
 * Koin scope. The activity and kind are fixed when the object is built. Each invoke call turns
 * kind into a Kotlin class key and asks the scope for an instance, passing no qualifier and no
 * parameters.
 */
package app.callbacks4;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.activities.ChatThreadActivity;

import kotlin.jvm.functions.Function0;


import app.text2.MentionExtractor;
import app.chat2.ColorSpanFactory;
import app.chat6.Executor2;
import app.common.CountFormatter;
import app.notifications.NotificationHandler;

/**
 * The kind value picks the dependency: 0 MentionExtractor, 1 ColorSpanFactory, 2 Executor2, 3
 * CountFormatter, 4 and above NotificationHandler.
 */
public final class ChatThreadServiceProvider implements Function0 {
    public final int kind;
    public final ChatThreadActivity activity;

    /**
     * Any int is accepted here. Values outside 0 to 3 are not rejected and only surface as the
     * default branch when invoke runs.
     */
    public ChatThreadServiceProvider(ChatThreadActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Resolved only when invoked, with a scope taken from the activity. Repeat calls
                // look the dependency up again.
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(MentionExtractor.class), null, null);
            case 1:
                // The lookup is the same as in case 0. Only the class used as the key changes
                // between branches.
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(ColorSpanFactory.class), null, null);
            case 2:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(Executor2.class), null, null);
            case 3:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(CountFormatter.class), null, null);
            // Negative kinds end up here as well, so new ChatThreadServiceProvider(a, -1).invoke()
            // resolves NotificationHandler.
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.activity).get(JvmClassMappingKt.getKotlinClass(NotificationHandler.class), null, null);
        }
    }
}
