package pusher;

import org.jetbrains.annotations.NotNull;

/**
 * Enumeration of the possible types of channel an event can be published to on a Pusher channel.
 */
public enum ChannelType {
    PUBLIC,
    PRIVATE,
    PRESENCE;

    /**
     * Built once from values(), so getEntries does not copy the constant array again on each call.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
