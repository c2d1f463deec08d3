package app.links;

import app.text.LinkType;

// Switch table from LinkType constants to case indices.
public abstract class LinkTypeMapping {
    /**
     * Indexed by ordinal. Any constant not listed, or absent at runtime, keeps 0.
     */
    public static final int[] $SwitchMap$app$text$LinkType;

    static {
        int[] table = new int[LinkType.values().length];
        try {
            table[LinkType.HYPERLINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LinkType.USER_SLUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$text$LinkType = table;
    }
}
