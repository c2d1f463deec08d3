package app.wiring;

import kotlin.jvm.functions.Function2;
import mutation.ScrollPriority;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Contract for something that scrolls. It reports whether a scroll is running, runs a scroll block
 * at a given priority, and consumes raw deltas. Both direction checks default to enabled.
 */
public interface ScrollableNode {
    boolean isScrolling();

    Object scroll(ScrollPriority priority, Function2 function2, ContinuationImpl continuation2);

    float consumeDelta(float scrollDelta);

    default boolean isBackwardEnabled() {
        return true;
    }

    default boolean isForwardEnabled() {
        return true;
    }
}
