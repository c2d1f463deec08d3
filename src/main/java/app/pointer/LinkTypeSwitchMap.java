/*
 * A lookup table from EntityType ordinals to case numbers: 1 for EMAIL, 2 for USER_SLUG, 3 for URL
 * and 4 for HYPERLINK. Every other constant keeps the default 0.
 */
package app.pointer;

import app.communityfeed.EntityType;

// Maps LinkType ordinals to switch case indices.
public abstract /* synthetic */ class LinkTypeSwitchMap {
    /**
     * The array is sized by the current number of EntityType constants, so every ordinal is a
     * valid index.
     */
    public static final /* synthetic */ int[] $SwitchMap$app$links$LinkType = new int[EntityType.values().length];

    static {
        // Each entry has its own try block, so a constant that is absent at run time raises
        // NoSuchFieldError that leaves only its own slot at 0 and does not stop the remaining
        // entries.
        try {
            $SwitchMap$app$links$LinkType[EntityType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$links$LinkType[EntityType.USER_SLUG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$links$LinkType[EntityType.URL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$links$LinkType[EntityType.HYPERLINK.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
