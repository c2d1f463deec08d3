/*
 * Lookup table from an InsertPosition ordinal to a switch label: FIRST becomes 1, LAST 2 and NONE
 * 3. A slot for a constant missing at runtime stays 0.
 */
package app.feed;

public abstract class InsertPositionMapping {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[InsertPosition.values().length];
        $EnumSwitchMapping$0 = iArr;
        try {
            iArr[InsertPosition.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InsertPosition.LAST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[InsertPosition.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
