/*
 * Adapts several callback types to java.util.function.Predicate so that one class can serve
 * different filters. The selector is fixed at construction and decides how the delegate object is
 * cast and called in test.
 */
package app.profile.avatar;

import app.callbacks4.ChatThreadCallback;
import app.callbacks6.ActionDispatcher;
import app.chat.events.ChatEvent;
import app.chat.storage.StorageCallback;
import app.coroutines.IdDispatchFunction;

import java.util.function.Predicate;

public final class DispatchPredicate implements Predicate {
    public final int selector;
    public final Object delegate;

    public DispatchPredicate(Object delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // Selectors 2 and 3 behave the same. Any value outside 0 to 4, including a negative one,
        // falls to the StorageCallback branch. A null callback result throws when it is unboxed to
        // boolean.
        switch (this.selector) {
            case 0:
                return (Boolean) ((IdDispatchFunction) this.delegate).invoke(obj);
            case 1:
                return ((Class) this.delegate).isInstance((ChatEvent) obj);
            case 2:
                return (Boolean) ((ChatThreadCallback) this.delegate).invoke(obj);
            case 3:
                return (Boolean) ((ChatThreadCallback) this.delegate).invoke(obj);
            case 4:
                return (Boolean) ((ActionDispatcher) this.delegate).invoke(obj);
            default:
                return (Boolean) ((StorageCallback) this.delegate).invoke(obj);
        }
    }
}
