package app.callbacks5;

/**
 * Single-method listener that receives a boolean value when something is toggled.
 */
public interface BooleanCallback {
	
	void onToggled(boolean value);
}
