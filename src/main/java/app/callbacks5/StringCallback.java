package app.callbacks5;

/**
 * Listener with two methods, one for a normal message and one for an error text.
 */
public interface StringCallback {
	
	void onMessage(String msg);
	
	void onError(String error);
}
