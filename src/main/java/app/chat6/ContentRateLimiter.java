/*
 * Bundles the content posts service with two TimedCache instances. Both keep entries for 60_000
 * ms, one minute, and differ only in the first constructor argument, 1 for strictLimiter and 100
 * for bulkLimiter. Both are built in the constructor and never replaced.
 */
package app.chat6;

import org.jetbrains.annotations.NotNull;

import com.bralador.bralador.network.response.ContentPostFullResponse;
import com.bralador.bralador.network.response.ContentPostLeanItem;
import com.bralador.bralador.utils.TimedCache;

import java.util.List;
import com.bralador.bralador.network.service.ContentPostsService;

/**
 * Holds the content posts service and two timed caches of one minute.
 */
public final class ContentRateLimiter {
    @NotNull
    public final ContentPostsService service;
    public final TimedCache<String, List<ContentPostLeanItem>> strictLimiter;
    public final TimedCache<String, ContentPostFullResponse> bulkLimiter;

    public ContentRateLimiter(@NotNull ContentPostsService service) {
        this.service = service;
        // Keyed by String and holds lists of lean post items, created with a first argument of 1.
        this.strictLimiter = new TimedCache<>(1, 60_000L);
        this.bulkLimiter = new TimedCache<>(100, 60_000L);
    }
}
