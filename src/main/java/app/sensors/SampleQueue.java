package app.sensors;

import app.dispatch3.TaggedDispatcher;

/**
 * The shake detector's window of recent samples, oldest (ids) to newest (slots), with the number
 * of samples (size) and of accelerating ones among them (freeHead); removed samples go back to the
 * pool in keys.
 */
public final class SampleQueue {
    public TaggedDispatcher keys;
    public TimedSample ids;
    public TimedSample slots;
    public int size;
    public int freeHead;
}
