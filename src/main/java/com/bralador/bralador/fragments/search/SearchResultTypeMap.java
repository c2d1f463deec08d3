/*
 * Translates a SearchResultType ordinal into a fixed case number: TITLE 1, USER 2, CHAT 3,
 * CHAT_MESSAGE 4, FOOTER 5, while GROUP and AUTO_COMPLETE_FIRST_ROW keep the array default of 0.
 */
package com.bralador.bralador.fragments.search;

public abstract class SearchResultTypeMap {

    public static final int[] $SwitchMap$com$bralador$bralador$fragments$search$SearchResultType =
            new int[SearchResultType.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time, which raises
        // NoSuchFieldError, leaves only its own slot at 0.
        try {
            $SwitchMap$com$bralador$bralador$fragments$search$SearchResultType[SearchResultType.TITLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$fragments$search$SearchResultType[SearchResultType.USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$fragments$search$SearchResultType[SearchResultType.CHAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$fragments$search$SearchResultType[SearchResultType.CHAT_MESSAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$bralador$bralador$fragments$search$SearchResultType[SearchResultType.FOOTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
