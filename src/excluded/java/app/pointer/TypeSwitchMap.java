package app.pointer;

import app.links.LinkType;

// Maps LinkType ordinals to switch case indices.
public abstract /* synthetic */ class TypeSwitchMap {
    /**
     * Only TEXT (1) and USER_SLUG (2) have cases. Every other LinkType ordinal stays 0 and matches
     * no case.
     */
    public static final /* synthetic */ int[] $SwitchMap$app$links$LinkType = new int[LinkType.values().length];

    static {
        try {
            $SwitchMap$app$links$LinkType[LinkType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$links$LinkType[LinkType.USER_SLUG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
