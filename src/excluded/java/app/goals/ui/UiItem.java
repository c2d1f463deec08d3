/*
 * The contract for goals list entries; the adapter reads getItemType to pick both the layout and
 * the binding.
 */
package app.goals.ui;

import androidx.annotation.NonNull;

public interface UiItem {
    @NonNull
    ItemType getItemType();
}
