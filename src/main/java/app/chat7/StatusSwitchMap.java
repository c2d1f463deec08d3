/*
 * Lookup table indexed by UploadStatus ordinal: SENT reads 1, PENDING reads 2 and any other status
 * reads 0. The NoSuchFieldError catches leave an entry at 0 when its constant is absent at
 * runtime.
 */
package app.chat7;

import app.upload.state.UploadStatus;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$messages$MessageStatus;

    static {
        int[] ordinals = new int[UploadStatus.values().length];
        try {
            ordinals[UploadStatus.SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UploadStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$messages$MessageStatus = ordinals;
    }

    public StatusSwitchMap() {
    }
}
