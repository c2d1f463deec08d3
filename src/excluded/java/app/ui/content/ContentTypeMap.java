/*
 * Maps PreviewType ordinals to the case numbers 1 for NONE, 2 for TEXT and 3 for IMAGE. Any other
 * constant keeps the default 0.
 */
package app.ui.content;

import previews.PreviewType;

// Ordinal lookup table for switches over PreviewType.
public abstract class ContentTypeMap {
    public static final int[] $SwitchMap$previews$PreviewType;

    static {
        int[] mapping = new int[PreviewType.values().length];
        // Each slot is guarded separately, so a constant absent at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            mapping[PreviewType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreviewType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PreviewType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$previews$PreviewType = mapping;
    }
}
