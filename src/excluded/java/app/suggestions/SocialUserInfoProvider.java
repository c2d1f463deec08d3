package app.suggestions;

import com.bralador.bralador.ui.aggregated_architecture.social.fullscreen.SocialUserInfoDialogFragment;

import app.chat2.ColorSpanFactory;
import app.common.ImageManager;
import app.di.EventParams;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 resolves a ColorSpanFactory. Any other variant resolves an ImageManager. Both are
 * looked up from a value derived from the fragment.
 */
public final class SocialUserInfoProvider implements Function0 {
    public final int variant;
    public final SocialUserInfoDialogFragment fragment;

    public SocialUserInfoProvider(SocialUserInfoDialogFragment socialUserInfoDialogFragment, int i) {
        this.variant = i;
        this.fragment = socialUserInfoDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return EventParams.resolve(ColorSpanFactory.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
            default:
                return EventParams.resolve(ImageManager.class, android.support.v4.media.session.b_2.w(this.fragment), null, null);
        }
    }
}
