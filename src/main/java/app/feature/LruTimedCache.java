/*
 * Callers pick a mode by constructor and must keep to it, because each method casts values and
 * timestamps to that mode's types and a mismatch throws ClassCastException. In cache mode every
 * access is synchronized on the instance, so the LruCache and the insertion-time map change
 * together.
 */
package app.feature;

import android.util.LruCache;

import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D;

/**
 * Either a pair of velocity trackers (no-argument constructor) or an LRU cache
 * whose entries expire after a time-to-live (sized constructor).
 */
public final class LruTimedCache {
    public long ttlMillis;
    public final Object values;
    public final Object timestamps;

    /**
     * Tracker mode leaves ttlMillis at 0. setFloatPair sends the high 32 bits, read as a float, to
     * values and the low 32 bits to timestamps. For example, packed 0x3F80000040000000 adds 1.0 to
     * values and 2.0 to timestamps.
     */
    public LruTimedCache() {
        VelocityTracker1D.Strategy strategy = VelocityTracker1D.Strategy.Lsq2;
        this.values = new VelocityTracker1D(false, strategy);
        this.timestamps = new VelocityTracker1D(false, strategy);
    }

    public LruTimedCache(int entries, long timeToLiveMs) {
        this.ttlMillis = timeToLiveMs;
        this.values = new LruCache(entries);
        this.timestamps = new ConcurrentHashMap();
    }

    // Feeds the two packed float halves of the value into the two trackers.
    public void setFloatPair(long timestamp, long packed) {
        ((VelocityTracker1D) this.values).addDataPoint(timestamp, Float.intBitsToFloat((int) (packed >> 32)));
        ((VelocityTracker1D) this.timestamps).addDataPoint(timestamp, Float.intBitsToFloat((int) (packed & 0xffffffffL)));
    }

    public synchronized void clear() {
        ((LruCache) this.values).evictAll();
        ((ConcurrentHashMap) this.timestamps).clear();
    }

    public synchronized Object get(Object key) {
        // The cutoff is now minus the time-to-live. With a 5000 ms TTL, an entry put at 1000 is
        // still returned at 6000 (cutoff 1000) but is removed at 6001 (cutoff 1001).
        return getIfFresh(System.currentTimeMillis() - this.ttlMillis, key);
    }

    public synchronized Object getIfFresh(long minTimestamp, Object key) {
        long longValue;
        if (key != null) {
            if (((ConcurrentHashMap) this.timestamps).containsKey(key)) {
                Object timestamp = ((ConcurrentHashMap) this.timestamps).get(key);
                timestamp.getClass();
                longValue = ((Number) timestamp).longValue();
                if (longValue >= minTimestamp) {
                    // A key that the LruCache has already evicted for size can still have a
                    // timestamp, and then this returns null.
                    return ((LruCache) this.values).get(key);
                }
                remove(key);
                return null;
            }
        }
        return null;
    }

    public synchronized void put(Object key, Object value) {
        // Null keys and null values are ignored. Putting an existing key replaces its value and
        // restarts its age.
        if (key != null && value != null) {
            ((LruCache) this.values).put(key, value);
            ((ConcurrentHashMap) this.timestamps).put(key, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public synchronized void remove(Object key) {
        if (key != null) {
            ((LruCache) this.values).remove(key);
            ((ConcurrentHashMap) this.timestamps).remove(key);
        }
    }
}
