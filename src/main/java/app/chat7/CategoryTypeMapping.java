package app.chat7;

import app.communities.ItemType;

public abstract class CategoryTypeMapping {
    // Maps CategoryType ordinals to the case numbers used by switches over CategoryType.
    public static final int[] $SwitchMap$app$categories$CategoryType;

    static {
        // If CATEGORY is missing at runtime, its slot stays 0 and matches no case.
        int[] ordinals = new int[ItemType.values().length];
        try {
            ordinals[ItemType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$categories$CategoryType = ordinals;
    }
}
