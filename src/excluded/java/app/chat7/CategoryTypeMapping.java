package app.chat7;

import app.categories.CategoryType;

public abstract class CategoryTypeMapping {
    // Maps CategoryType ordinals to the case numbers used by switches over CategoryType.
    public static final int[] $SwitchMap$app$categories$CategoryType;

    static {
        // If CATEGORY is missing at runtime, its slot stays 0 and matches no case.
        int[] ordinals = new int[CategoryType.values().length];
        try {
            ordinals[CategoryType.CATEGORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$categories$CategoryType = ordinals;
    }
}
