package app.dialog;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import app.common.ImageManager;
import app.deeplink.DeepLinkHandler;
import com.bralador.bralador.ui.views.dialogs.generic.GenericDialogFragment;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke picks by kind: 0 resolves ImageManager and any other kind resolves DeepLinkHandler. Both use
 * b_2.w of the fragment, so kind order differs from QuestionnaireFragmentProvider.
 */
public final class GenericDialogProvider implements Function0 {
    public final int kind;
    public final GenericDialogFragment fragment;
    public GenericDialogProvider(GenericDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    public final Object invoke() {
        switch(this.kind) {
            case 0 :
                GenericDialogFragment fragment0 = this.fragment;
                return AndroidKoinScopeExtKt.getKoinScope(fragment0).get(JvmClassMappingKt.getKotlinClass(ImageManager.class), null, null);
            default:
                GenericDialogFragment fragment1 = this.fragment;
                return AndroidKoinScopeExtKt.getKoinScope(fragment1).get(JvmClassMappingKt.getKotlinClass(DeepLinkHandler.class), null, null);
        }
    }
}
