/*
 * Checks that a SingleLiveEvent hands each value to one observer, not to one that subscribes
 * later. A minimal LifecycleOwner that is already RESUMED makes each observer active at once.
 */
package app.feature;

import static org.junit.Assert.assertEquals;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * Resumed in its constructor, so an observer registered with it gets values without waiting
     * for a lifecycle change.
     */
    private static final class Owner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void eachValueReachesOneObserverOnce() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();

        event.observe(new Owner(), first::add);
        event.setValue("open");
        event.observe(new Owner(), second::add);

        assertEquals(List.of("open"), first);
        // second subscribed after "open" was set and got nothing from it.
        assertEquals(List.of(), second);

        event.setValue("close");
        // A total of 2 lets "close" reach either observer, but only one of them, and only once.
        assertEquals(2, first.size() + second.size());
    }
}
