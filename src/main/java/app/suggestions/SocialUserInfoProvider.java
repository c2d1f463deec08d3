/*
 * Lazily supplies dependencies from the Koin scope of a SocialUserInfoDialogFragment, with no
 * qualifier or parameters. Variant 0 returns the ColorSpanFactory and any other variant returns
 * the ImageManager, the same two collaborators SuggestionsAdapter takes. Nothing is cached here;
 * each invoke asks the scope again.
 */
package app.suggestions;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SocialUserInfoDialogFragment;

import app.chat2.ColorSpanFactory;
import app.common.ImageManager;

import kotlin.jvm.functions.Function0;

public final class SocialUserInfoProvider implements Function0 {
    public final int variant;
    public final SocialUserInfoDialogFragment fragment;

    public SocialUserInfoProvider(SocialUserInfoDialogFragment socialUserInfoDialogFragment, int variant) {
        this.variant = variant;
        this.fragment = socialUserInfoDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(ColorSpanFactory.class), null, null);
            default:
                return AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(JvmClassMappingKt.getKotlinClass(ImageManager.class), null, null);
        }
    }
}
