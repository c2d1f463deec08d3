package spans;

import app.callbacks5.StringCallback;

/**
 * The span click listener used until one is set: clicks are ignored.
 */
public final class NoOpSpanClickListener implements StringCallback {
    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onError(String error) {
    }
}
