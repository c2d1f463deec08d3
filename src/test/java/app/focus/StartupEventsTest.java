/*
 * Registers two counting listeners on the process-wide EventBus, posts ApplicationEvent values
 * through an anonymous EventPoster, and checks that the class passed to post decides which
 * listener is called. The bus is a singleton, so unregistering both in @After keeps them from
 * receiving posts in later tests.
 */
package app.focus;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks5.RefreshCallback;
import events.EventBus;
import events.EventPoster;
import memory.MemoryListener;

/**
 * The start-up's own posts: the refresh at process start reaches RefreshCallback subscribers only,
 * low-memory and trim posts reach MemoryListener subscribers only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupEventsTest {

    /**
     * Counts onLowMemory calls; the test expects one per MemoryListener post.
     */
    static final class Memory implements MemoryListener {
        int lowMemory;

        @Override
        public void onLowMemory() {
            lowMemory++;
        }
    }

    static final class Refresh implements RefreshCallback {
        int refreshed;

        @Override
        public void onRefresh() {
            refreshed++;
        }
    }

    private final Memory memory = new Memory();
    private final Refresh refresh = new Refresh();

    @After
    public void unregister() {
        EventBus.getInstance().unregister(memory, refresh);
    }

    @Test
    public void eachPostReachesOnlyItsListeners() {
        EventBus.getInstance().register(memory, refresh);
        EventPoster application = new EventPoster() {
        };

        // The test checks only the counts; the numbers given to ApplicationEvent are not asserted
        // on.
        application.post(RefreshCallback.class, new ApplicationEvent(19));
        assertEquals(1, refresh.refreshed);
        assertEquals(0, memory.lowMemory);

        application.post(MemoryListener.class, new ApplicationEvent(20));
        application.post(MemoryListener.class, new ApplicationEvent(21));
        // Two MemoryListener posts give 2, while refreshed stays at the 1 from the earlier post.
        assertEquals(2, memory.lowMemory);
        assertEquals(1, refresh.refreshed);
    }
}
