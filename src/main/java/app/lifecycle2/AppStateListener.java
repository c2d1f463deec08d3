/*
 * Listener with a required onStateUpdate; onStateReset does nothing unless overridden.
 */
package app.lifecycle2;

public interface AppStateListener
{
	void onStateUpdate();
	
	default void onStateReset() {}
}
