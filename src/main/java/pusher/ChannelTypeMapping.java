/*
 * Maps each ChannelType ordinal to a case number from 1 to 3 for switch statements. An entry stays
 * 0 if its constant is missing at runtime, because NoSuchFieldError is caught per entry.
 */
package pusher;

public abstract class ChannelTypeMapping {
    public static final int[] $SwitchMap$pusher$ChannelType;

    static {
        int[] iArr = new int[ChannelType.values().length];
        try {
            iArr[ChannelType.PUBLIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChannelType.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChannelType.PRESENCE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$pusher$ChannelType = iArr;
    }
}
