/*
 * Builds a table that gives each MessageViewType ordinal a fixed case number from 1 to 6, in
 * declaration order.
 */
package app.chat9;

public abstract class ViewTypeMap {
    public static final int[] $SwitchMap$chat$MessageViewType;

    // Maps enum ordinals to switch case indices; constants missing at runtime are skipped.
    static {
        // The array is sized by values().length, so every ordinal is a valid index, and any slot
        // left unset stays 0. Example: HEADER_TEXT_ONLY has ordinal 3 and maps to 4.
        int[] ordinals = new int[MessageViewType.values().length];
        try {
            ordinals[MessageViewType.TEXT_MESSAGE_SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageViewType.TEXT_MESSAGE_RECEIVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageViewType.HEADER_CONNECTION_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageViewType.HEADER_TEXT_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageViewType.HEADER_INTRODUCTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageViewType.INFO_PRIVACY_WARNING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$chat$MessageViewType = ordinals;
    }
}
