/*
 * Composable content for a tag list in two variants, chosen by constructor. The two-argument
 * constructor gives variant 0, which calls d_2.d with the tags and a cached wrapper around
 * onTagSelected. The three-argument constructor gives variant 1, which calls c_2.c with the tags,
 * the raw callback and flags built from 1.
 */
package app.profile.avatar;

import androidx.room.y0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeHelpers;
import runtime.ComposerApi;
import runtime.ComposerCompanion;
import runtime.ComposerCore;

public final class TagListContent implements Function2 {
    public final int variant;
    public final List tags;
    public final Function1 onTagSelected;

    public TagListContent(List tags, Function1 onTagSelected) {
        variant = 0;
        this.tags = tags;
        this.onTagSelected = onTagSelected;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        ComposerApi composerApi = (ComposerApi) o;
        Integer integer = (Integer) o1;
        switch (variant) {
            case 0:
                {
                    int intValue = integer;
                    // Skipping is allowed only when the low two bits equal 2; a flags value of 2
                    // may skip, while 0 or 3 forces the body to run.
                    boolean changed = (intValue & 3) != 2;
                    int i = intValue & 1;
                    ComposerCore composer = (ComposerCore) composerApi;
                    if (composer.shouldExecute(i, changed)) {
                        Function1 onTagSelected = this.onTagSelected;
                        boolean listenerChanged = composer.changed(onTagSelected);
                        Object remembered = composer.rememberedValue();
                        // The y0_2 wrapper is cached and rebuilt only when onTagSelected changes
                        // or the slot is empty, so the listener instance stays stable across
                        // recompositions.
                        if (listenerChanged || remembered == ComposerCompanion.EMPTY) {
                            remembered = new y0_2(onTagSelected, 3);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onClick = (Function1) remembered;
                        com.bumptech.glide.d_2.d(null, tags, onClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Variant 1 ignores the incoming flags after the null check and always builds
                    // its own from 1.
                    integer.getClass();
                    int flags = ComposeHelpers.updateChangedFlags(1);
                    com.bumptech.glide.c_2.c(tags, this.onTagSelected, composerApi, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * The int parameter only selects variant 1; its value is not stored.
     */
    public TagListContent(List tags, Function1 onTagSelected, int i) {
        variant = 1;
        this.tags = tags;
        this.onTagSelected = onTagSelected;
    }
}
