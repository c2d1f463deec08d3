package app.profile;

/**
 * The states of the profile's message action, posted to messageActionState. Compare them by identity, because equals is not overridden.
 */
public final class MessageActionSignal {
    public static final MessageActionSignal chatOpened = new MessageActionSignal();
    public static final MessageActionSignal failed = new MessageActionSignal();
    public static final MessageActionSignal loading = new MessageActionSignal();
    public static final MessageActionSignal blocked = new MessageActionSignal();
}
