/*
 * Pairs a TextMeasureProvider with an h_2 created by fc.h_2.d(0, 7, null). Closing calls i on that
 * h_2 with Unit.
 */
package app.provider;

import kotlin.Unit;

import zr.h_2;

public final class CloseableChannel implements o0.g_2 {
    public final TextMeasureProvider source;
    public final h_2 channel;

    public CloseableChannel(TextMeasureProvider context) {
        this.source = context;
        this.channel = fc.h_2.d(0, 7, null);
    }

    @Override
    public final void close() {
        channel.i(Unit.a);
    }
}
