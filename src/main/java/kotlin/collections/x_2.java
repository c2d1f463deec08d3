package kotlin.collections;

import java.util.Collections;
import java.util.List;

/** Stands in for the shortened name of Kotlin's listOf(element): c gives a one-element list. */
public final class x_2 {
    private x_2() {}

    public static <T> List<T> c(T element) {
        return Collections.singletonList(element);
    }
}
