package app.dispatch3;

/**
 * Pool of recycled items kept as a singly linked list: head is the first free item, and each item
 * links to the next one itself. The shake detector keeps its recycled samples here.
 */
public final class TaggedDispatcher {
    public final int tag;
    public Object head;

    public TaggedDispatcher(int tag, boolean unused) {
        this.tag = tag;
    }

    /** The chat screens' form: the listener of the given tag for the screen that owns it. */
    public Object target;

    public TaggedDispatcher(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }
}
