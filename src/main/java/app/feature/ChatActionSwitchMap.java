/*
 * Maps each ChatAction ordinal to a switch case number: CHAT_ACTION 1, PRIMARY 2, RED 3. Each
 * store catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0.
 */
package app.feature;

public abstract class ChatActionSwitchMap {
    public static final int[] $SwitchMap$app$feature$ChatAction;

    static {
        int[] iArr = new int[ChatAction.values().length];
        try {
            iArr[ChatAction.CHAT_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ChatAction.PRIMARY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ChatAction.RED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$feature$ChatAction = iArr;
    }
}
