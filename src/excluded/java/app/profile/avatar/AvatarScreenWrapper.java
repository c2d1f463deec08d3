/*
 * Captures the arguments of PostComposables.avatarScreen and, when the composer invokes it, calls
 * avatarScreen again with them, so that function can be recomposed by itself. The incoming integer
 * is only null-checked and plays no part in the call.
 */
package app.profile.avatar;

import app.mediapicker.MediaPicker;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;

import flow.ContentSlot;
import flow.SharedFlowWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.ComposerApi;

/**
 * Each field holds the avatarScreen argument of the same name; the flags value given to the
 * constructor is not stored.
 */
public final class AvatarScreenWrapper implements Function2 {
    public final MediaPicker mediaPicker;
    public final PrePopulatedData prePopulatedData;
    /**
     * uiStateFlow and eventsFlow are passed through unchanged; this class never collects them.
     */
    public final SharedFlowWrapper uiStateFlow;
    public final SharedFlowWrapper eventsFlow;
    public final ContentSlot avatarSlot;
    public final ContentSlot textSlot;
    public final ContentSlot tagsSlot;
    public final ContentSlot attachmentSlot;
    public final Function1 onTextChange;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final Function0 onPickMedia;
    public final Function1 onTagSelected;
    public final Function1 onTagRemoved;
    public final Function0 onCaptureMedia;
    public final Function0 onAttachmentClick;
    public final Function1 onAttachmentChanged;
    public final Function0 onRetry;
    public final Function0 onDismiss;

    public AvatarScreenWrapper(MediaPicker mediaPicker, PrePopulatedData prePopulatedData,
            SharedFlowWrapper uiStateFlow, SharedFlowWrapper eventsFlow, ContentSlot avatarSlot, ContentSlot textSlot,
            ContentSlot tagsSlot, ContentSlot attachmentSlot, Function1 onTextChange, Function0 onBack,
            Function0 onSubmit, Function0 onPickMedia, Function1 onTagSelected, Function1 onTagRemoved,
            Function0 onCaptureMedia, Function0 onAttachmentClick, Function1 onAttachmentChanged, Function0 onRetry,
            Function0 onDismiss, int flags) {
        this.mediaPicker = mediaPicker;
        this.prePopulatedData = prePopulatedData;
        this.uiStateFlow = uiStateFlow;
        this.eventsFlow = eventsFlow;
        this.avatarSlot = avatarSlot;
        this.textSlot = textSlot;
        this.tagsSlot = tagsSlot;
        this.attachmentSlot = attachmentSlot;
        this.onTextChange = onTextChange;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onPickMedia = onPickMedia;
        this.onTagSelected = onTagSelected;
        this.onTagRemoved = onTagRemoved;
        this.onCaptureMedia = onCaptureMedia;
        this.onAttachmentClick = onAttachmentClick;
        this.onAttachmentChanged = onAttachmentChanged;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerApi composer = (ComposerApi) o;
        ((Integer) o1).getClass();
        // The flags word is always rebuilt from the constant 1, so every re-run carries the low
        // bit no matter what flags the original call had.
        int flags = ComposeHelpers.updateChangedFlags(1);
        // Parameter order must match avatarScreen's signature; many callbacks share the types
        // Function0 and Function1, so a swap would still compile.
        PostComposables.avatarScreen(mediaPicker, prePopulatedData, this.uiStateFlow, eventsFlow, avatarSlot,
                textSlot, this.tagsSlot, attachmentSlot, onTextChange, onBack, onSubmit, onPickMedia, onTagSelected,
                onTagRemoved, onCaptureMedia, onAttachmentClick, onAttachmentChanged, onRetry, onDismiss, composer,
                flags);
        return Unit.INSTANCE;
    }
}
