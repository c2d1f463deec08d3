package app.callbacks5;

public interface StartStopListener
{

    /**
     * Does nothing by default, so implementing classes do not need to override it.
     */
    default void onStart2()
    {
    }

    /**
     * Only onStop2 must be implemented, because onStart2 already defaults to nothing.
     */
    void onStop2();
}
