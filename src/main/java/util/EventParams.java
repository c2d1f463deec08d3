package util;

/**
 * String joining as the callers write it: the value first, the text it follows second.
 */
public final class EventParams {

    private EventParams() {
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }
}
