package app.goals.ui;

/**
 * Base of PlaceholderUiData, in no file: its shared TOP and BOTTOM instances are all it holds.
 */
public abstract class SingleStringPayload {
}
