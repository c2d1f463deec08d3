package app.callbacks5;

/**
 * Single-method listener with no arguments, invoked when a refresh is requested.
 */
public interface RefreshCallback {
	
	void onRefresh();
}
