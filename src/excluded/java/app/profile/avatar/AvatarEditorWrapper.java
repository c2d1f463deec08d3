/*
 * Holds every argument of PostComposables.avatarEditor together with the caller's three
 * changed-flag words. When invoked with a composer, it calls avatarEditor again with the same
 * values, so that function can be re-run on its own without its caller. The integer passed to
 * invoke is only null-checked and otherwise unused.
 */
package app.profile.avatar;

import android.net.Uri;

import com.bralador.bralador.managers.daily.practice.PrePopulatedData;

import focus.FocusTarget;

import foundation.CounterHolder;

import graphics.Color2;

import input.ViewState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.ComposerApi;

/**
 * Instances never change after construction; each field mirrors the avatarEditor parameter of the
 * same name and position.
 */
public final class AvatarEditorWrapper implements Function2 {
    public final String avatarUrl;
    public final Color2 avatarTint;
    public final Color2 avatarBackground;
    public final Color2 avatarBorder;
    public final String avatarName;
    public final PrePopulatedData prePopulatedData;
    public final String placeholderText;
    public final ViewState textValue;
    public final List tags;
    public final Uri attachedUri;
    public final Uri previewUri;
    public final boolean enabled;
    public final Function1 onTextChange;
    public final Function0 onBack;
    public final Function0 onSubmit;
    public final Function0 onPickMedia;
    public final Function0 onCaptureMedia;
    public final Function1 onTagSelected;
    public final Function0 onAttachmentClick;
    public final Function0 onAttachmentRemove;
    public final Function0 onDismiss;
    public final FocusTarget focusTarget;
    public final CounterHolder scrollState;
    /**
     * Changed-flag words from the original call; they are normalized by
     * ComposeHelpers.updateChangedFlags before being passed back.
     */
    public final int flags;
    public final int flags1;
    public final int flags2;

    public AvatarEditorWrapper(String avatarUrl, Color2 avatarTint, Color2 avatarBackground, Color2 avatarBorder,
            String avatarName, PrePopulatedData prePopulatedData, String placeholderText, ViewState textValue,
            List tags, Uri attachedUri, Uri previewUri, boolean enabled, Function1 onTextChange, Function0 onBack,
            Function0 onSubmit, Function0 onPickMedia, Function0 onCaptureMedia, Function1 onTagSelected,
            Function0 onAttachmentClick, Function0 onAttachmentRemove, Function0 onDismiss, FocusTarget focusTarget,
            CounterHolder scrollState, int flags, int flags1, int flags2) {
        this.avatarUrl = avatarUrl;
        this.avatarTint = avatarTint;
        this.avatarBackground = avatarBackground;
        this.avatarBorder = avatarBorder;
        this.avatarName = avatarName;
        this.prePopulatedData = prePopulatedData;
        this.placeholderText = placeholderText;
        this.textValue = textValue;
        this.tags = tags;
        this.attachedUri = attachedUri;
        this.previewUri = previewUri;
        this.enabled = enabled;
        this.onTextChange = onTextChange;
        this.onBack = onBack;
        this.onSubmit = onSubmit;
        this.onPickMedia = onPickMedia;
        this.onCaptureMedia = onCaptureMedia;
        this.onTagSelected = onTagSelected;
        this.onAttachmentClick = onAttachmentClick;
        this.onAttachmentRemove = onAttachmentRemove;
        this.onDismiss = onDismiss;
        this.focusTarget = focusTarget;
        this.scrollState = scrollState;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposerApi composer = (ComposerApi) o;
        ((Integer) o1).getClass();
        // Only the first word has its low bit set before normalizing, while the other two are
        // normalized as given; for example, flags 0x10 becomes 0x11 before the call.
        int updatedFlags = ComposeHelpers.updateChangedFlags(flags | 1);
        int updatedFlags1 = ComposeHelpers.updateChangedFlags(flags1);
        int updatedFlags2 = ComposeHelpers.updateChangedFlags(flags2);
        // Argument order must match avatarEditor's parameter list exactly: several parameters
        // share the types Color2, Uri and Function0, so a swap would still compile.
        PostComposables.avatarEditor(avatarUrl, avatarTint, this.avatarBackground, avatarBorder, avatarName,
                prePopulatedData, placeholderText, textValue, tags, attachedUri, previewUri, enabled, onTextChange,
                onBack, onSubmit, onPickMedia, onCaptureMedia, onTagSelected, onAttachmentClick, onAttachmentRemove,
                onDismiss, focusTarget, scrollState, composer, updatedFlags, updatedFlags1, updatedFlags2);
        return Unit.INSTANCE;
    }
}
