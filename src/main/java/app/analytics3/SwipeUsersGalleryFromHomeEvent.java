/*
 * The screen event swipe_users_gallery_from_home_scr. The shared EVENT carries an empty map and
 * defaultList tags through MapScreenEventType, though the constructor accepts any map.
 */
package app.analytics3;

import java.util.Map;
import java.util.Objects;

// swipe_users_gallery_from_home_scr
public final class SwipeUsersGalleryFromHomeEvent extends MapScreenEventType {

    public static final SwipeUsersGalleryFromHomeEvent EVENT = new SwipeUsersGalleryFromHomeEvent("swipe_users_gallery_from_home_scr", Objects.requireNonNull(kotlin.collections.MapsKt.emptyMap()));

    public SwipeUsersGalleryFromHomeEvent(final String name, final Map parameters) {
        super(name, parameters);
    }
}
