package parcel2;

import enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import app.support2.AppUtils;

public enum StepStatus {
    COMPLETE,
    NEXT,
    PENDING;

    /**
     * Built once from values(), so the entries keep declaration order.
     */
    private static final EnumEntries entries = AppUtils.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
