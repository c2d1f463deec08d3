/*
 * Builds a table from ConversationHeaderResponse.Type ordinals to case numbers: CLIENT_LEGACY to
 * 1, TEXT_ONLY to 2 and INTRODUCTION to 3.
 */
package app.chat9;

import com.bralador.bralador.network.response.ConversationHeaderResponse;

public abstract class ConversationHeaderTypeMap {
    public static final int[] $SwitchMap$com$bralador$bralador$network$response$ConversationHeaderResponse$Type;

    // Maps enum ordinals to switch case indices; constants missing at runtime are skipped.
    static {
        // The array has one slot per Type constant, and any ordinal not assigned below stays 0, so
        // an unlisted constant maps to no case.
        int[] ordinals = new int[ConversationHeaderResponse.Type.values().length];
        try {
            ordinals[ConversationHeaderResponse.Type.CLIENT_LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConversationHeaderResponse.Type.TEXT_ONLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConversationHeaderResponse.Type.INTRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$bralador$bralador$network$response$ConversationHeaderResponse$Type = ordinals;
    }
}
