package app.callbacks5;

public interface ConnectivityChangeListener
{

    /**
     * Does nothing by default, so implementing classes do not need to override it.
     */
    default void onDisconnected()
    {
    }

    /**
     * Only onConnected must be implemented, because onDisconnected already defaults to nothing.
     */
    void onConnected();
}
