package app.sensors;

import app.dispatch3.TaggedDispatcher;

/**
 * The shake detector's window of recent samples, oldest to newest, with the number
 * of samples (size) and of accelerating ones among them (activeCount); removed samples go back to
 * the pool.
 */
public final class SampleQueue {
    public TaggedDispatcher pool;
    public TimedSample oldest;
    public TimedSample newest;
    public int size;
    public int activeCount;
}
