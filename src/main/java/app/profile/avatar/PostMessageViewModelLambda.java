package app.profile.avatar;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import kotlin.jvm.JvmClassMappingKt;

import com.bralador.bralador.ui.aggregated_architecture.community.post_message.CreatePostMessageFragment;

import kotlin.jvm.functions.Function0;

import app.mediapicker.MediaPicker;

/**
 * Kind 0 supplies the MediaPicker through the fragment's Koin scope, keyed on its class. Any other kind returns the
 * fragment itself.
 */
public final class PostMessageViewModelLambda implements Function0 {
    public final int kind;
    public final CreatePostMessageFragment fragment;

    public PostMessageViewModelLambda(CreatePostMessageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AndroidKoinScopeExtKt.getKoinScope(fragment).get(JvmClassMappingKt.getKotlinClass(MediaPicker.class), null, null);
            default:
                return fragment;
        }
    }
}
