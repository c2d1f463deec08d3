package app.chat7;

import app.parcelable.ChatType;

public abstract class ChatTypeMapping {
    // Maps ChatType ordinals to the case numbers used by switches over ChatType.
    public static final int[] $SwitchMap$app$chats$ChatType;

    static {
        // An entry stays 0 when its constant is missing at runtime. No case matches 0, so such a
        // switch takes its default branch.
        int[] ordinals = new int[ChatType.values().length];
        try {
            ordinals[ChatType.PERSONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChatType.GROUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chats$ChatType = ordinals;
    }
}
