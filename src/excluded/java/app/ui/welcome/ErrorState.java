/*
 * Provides three shared ErrorState instances, NETWORK, SERVER and UNKNOWN, which carry no data and
 * differ only by identity.
 */
package app.ui.welcome;

public final class ErrorState extends ViewModelRequest {
    public static final ErrorState NETWORK;
    public static final ErrorState SERVER;
    public static final ErrorState UNKNOWN;

    static {
        NETWORK = new ErrorState();
        SERVER = new ErrorState();
        UNKNOWN = new ErrorState();
    }
}
