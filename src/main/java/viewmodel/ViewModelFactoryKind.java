/*
 * Enum with a single factory kind. getEntries returns an EnumEntries list that is built once from
 * values().
 */
package viewmodel;

import kotlin.ResultKt;
import kotlin.enums.EnumEntries;
import org.jetbrains.annotations.NotNull;

public enum ViewModelFactoryKind {
    VIEWMODEL_SCOPE_FACTORY;

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
