/*
 * The base for analytics events: a name, a parameter map and a tag list, each rejected by
 * requireNonNull if null. The static lists are shared tag lists that subclasses pass as tags.
 * defaultList is the one chosen by the Map, NoParam and Screen base classes. AUTH and REGISTRATION
 * refer to the same list object as secondaryList.
 */
package app.analytics3;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AnalyticsEventType {

    @NonNull
    public final String name;
    /**
     * parameters is the only non-final field, so it can be replaced after construction. A
     * replacement bypasses the constructor's null check.
     */
    @NonNull
    public Map parameters;
    @NonNull
    public final List tags;

    public AnalyticsEventType(
            final String name,
            final Map parameters,
            final List tags) {
        this.name = Objects.requireNonNull(name);
        this.parameters = Objects.requireNonNull(parameters);
        this.tags = Objects.requireNonNull(tags);
    }

    @Override
    public String toString() {
        // Tags are left out of the text form, so two events that differ only in tags print the
        // same.
        return "AnalyticsEventType(" +
                "name='" + name + '\'' +
                ", parameters=" + parameters +
                ')';
    }

    public static final List<String> defaultList = kotlin.collections.CollectionsKt.listOf(new String[]{
            "a", "a"
    });

    public static final List<String> secondaryList = kotlin.collections.CollectionsKt.listOf(new String[]{
            "a", "a", "b"
    });

    /**
     * Sign-in and sign-up events go to the same actors as secondaryList.
     */
    public static final List<String> AUTH = secondaryList;

    /** The registration screens' events, which go to the same actors as their sibling events (secondaryList). */
    public static final List<String> REGISTRATION = secondaryList;

    public static final List<String> singleList = kotlin.collections.CollectionsKt.listOf(
            "a"
    );
}
