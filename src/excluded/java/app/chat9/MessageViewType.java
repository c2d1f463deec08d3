package app.chat9;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Six chat row kinds, each carrying an intValue equal to its declared position, 0 to 5.
 */
public enum MessageViewType {
    TEXT_MESSAGE_SENT(0),
    TEXT_MESSAGE_RECEIVED(1),
    HEADER_CONNECTION_STATUS(2),
    HEADER_TEXT_ONLY(3),
    HEADER_INTRODUCTION(4),
    INFO_PRIVACY_WARNING(5);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    public static final MessageViewTypeCompanion Companion = new MessageViewTypeCompanion();
    /**
     * Kept apart from ordinal(), so reordering the constants would change ordinal() but leave each
     * intValue as written.
     */
    private final int intValue;

    MessageViewType(int intValue) {
        this.intValue = intValue;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getIntValue() {
        return this.intValue;
    }
}
