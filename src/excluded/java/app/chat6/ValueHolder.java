/*
 * Holds a required, non-null DataStore.
 */
package app.chat6;

public final class ValueHolder {

    public final stores.DataStore source;

    public ValueHolder(stores.DataStore source) {
        source.getClass();
        this.source = source;
    }
}
