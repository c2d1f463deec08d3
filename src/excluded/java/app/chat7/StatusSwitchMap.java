package app.chat7;

import messages.MessageStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$messages$MessageStatus;

    static {
        // Case numbers by ordinal: SENT is 1, PENDING is 2, and any other status stays 0, the
        // default branch.
        int[] ordinals = new int[MessageStatus.values().length];
        try {
            ordinals[MessageStatus.SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$messages$MessageStatus = ordinals;
    }

    public StatusSwitchMap() {
    }
}
