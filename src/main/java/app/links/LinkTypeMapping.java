/*
 * Builds an int array indexed by EntityType ordinal, setting HYPERLINK to 1 and USER_SLUG to 2.
 * Every other constant, or one missing at runtime, reads 0.
 */
package app.links;

import app.communityfeed.EntityType;

// Switch table from LinkType constants to case indices.
public abstract class LinkTypeMapping {
    public static final int[] $SwitchMap$app$text$LinkType;

    static {
        int[] table = new int[EntityType.values().length];
        try {
            table[EntityType.HYPERLINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[EntityType.USER_SLUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$text$LinkType = table;
    }
}
