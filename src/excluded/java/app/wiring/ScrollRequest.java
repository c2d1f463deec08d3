/*
 * Pairs a bounds provider with the cancellable continuation waiting on it. toString gives a debug
 * label built from the hash code, the coroutine's name and the current bounds.
 */
package app.wiring;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineName;
import kotlin.text.CharsKt;
import layout.BoundsProvider;

public final class ScrollRequest {
    public final BoundsProvider bounds;
    public final CancellableContinuation continuation;

    public ScrollRequest(BoundsProvider boundsProvider, CancellableContinuation cancellableContinuation) {
        this.bounds = boundsProvider;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final String toString() {
        String name;
        // The name comes from the CoroutineName in the continuation's context, and is null when no
        // name is set there.
        CoroutineName coroutineName = (CoroutineName) this.continuation.context.get(CoroutineName.KEY);
        if (coroutineName != null) {
            name = coroutineName.name;
        } else {
            name = null;
        }
        StringBuilder sb = new StringBuilder("Request@");
        // The hash code is printed in base 16, so a hash of 255 shows as "ff".
        String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        // With a name the label reads "Request@ff[scroll](currentBounds()=...". Without one it
        // reads "Request@ff(currentBounds()=...". bounds.invoke() runs on every call, so the label
        // shows the bounds at the moment toString is called.
        return sb.append(num).append(name != null ? "[".concat(name).concat("](") : "(").append("currentBounds()=")
                .append(this.bounds.invoke()).append(", continuation=").append(this.continuation).append(')').toString();
    }
}
