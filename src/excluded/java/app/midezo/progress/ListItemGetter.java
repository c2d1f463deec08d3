/*
 * Maps an index to an element of list, as a Function1 whose argument is read as a Number and used
 * as the list index. Only variant 5 returns the element, cast to Integer. Every other variant
 * reads the element and returns null. An index outside the list fails inside List.get in every
 * variant.
 */
package app.midezo.progress;

import java.util.List;

import kotlin.jvm.functions.Function1;

import paging.ListSource;

public final class ListItemGetter implements Function1 {

    public final int variant;
    public final List list;

    /**
     * Always selects variant 5, so invoke hands back the list element rather than null.
     */
    public ListItemGetter(ListSource source, List list) {
        this.variant = 5;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            }
            case 1: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            }
            case 2: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                // The cast fails if the element is not an Integer. For example, index 2 on the
                // list [4, 7, 9] returns 9.
                Integer num = (Integer) this.list.get(intValue);
                return num;
            }
            default: {
                int intValue = ((Number) obj).intValue();
                this.list.get(intValue);
                return null;
            }
        }
    }

    /**
     * General form that lets the caller choose the variant.
     */
    public ListItemGetter(int variant, List list) {
        this.variant = variant;
        this.list = list;
    }
}
