package app.survey2;

import parcel2.SourceType;

/**
 * Maps SourceType ordinals to case numbers: WEB to 1 and BRALADOR to 2. Any other constant stays 0.
 */
public abstract class SurveySourceSwitchMap {
    public static final int[] $SwitchMap$parcel2$SourceType;

    static {
        // A constant absent at run time is skipped through the catch and its slot keeps 0.
        int[] iArr = new int[SourceType.values().length];
        try {
            iArr[SourceType.WEB.ordinal()] = 1;
        } catch (NoSuchFieldError ignore) {
        }
        try {
            iArr[SourceType.BRALADOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignore2) {
        }
        $SwitchMap$parcel2$SourceType = iArr;
    }
}
