package birthdate;

/**
 * The date picker was dismissed.
 */
public final class DatePickerDismissed extends DatePickerEvent {

    /**
     * The single shared instance. With no equals override, events are compared by identity.
     */
    public static final DatePickerDismissed INSTANCE;

    static {
        INSTANCE = new DatePickerDismissed();
    }
}
