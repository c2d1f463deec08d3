/*
 * Contract for one load step that takes a TextMeasureProvider and a j_2 and may return a
 * suspension marker.
 */
package app.provider;

import er.j_2;

public interface Loader {
    Object load(TextMeasureProvider context, j_2 source);
}
