/*
 * A lookup table from EntityType ordinals to case numbers: TEXT maps to 1 and USER_SLUG to 2, and
 * every other ordinal keeps the default 0.
 */
package app.pointer;

import app.communityfeed.EntityType;

// Maps LinkType ordinals to switch case indices.
public abstract /* synthetic */ class TypeSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$app$links$LinkType = new int[EntityType.values().length];

    static {
        // As in LinkTypeSwitchMap, a constant absent at run time leaves only its own slot at 0.
        try {
            $SwitchMap$app$links$LinkType[EntityType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$links$LinkType[EntityType.USER_SLUG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
