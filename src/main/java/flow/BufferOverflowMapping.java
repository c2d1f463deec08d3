/*
 * Lookup table indexed by BufferOverflow ordinal for switch statements. SUSPEND maps to 1,
 * DROP_LATEST to 2 and DROP_OLDEST to 3. Any slot not set reads 0.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class BufferOverflowMapping {
    public static final int[] $SwitchMap$channels$BufferOverflow;

    static {
        int[] is = new int[BufferOverflow.values().length];
        try {
            is[BufferOverflow.SUSPEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BufferOverflow.DROP_LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BufferOverflow.DROP_OLDEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$channels$BufferOverflow = is;
    }
}
