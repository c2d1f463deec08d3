/*
 * A stateless singleton entry for the add-goal row, whose type ADD_GOAL maps to view type 0.
 */
package app.goals.ui;

import androidx.annotation.NonNull;

public final class AddGoalUiData implements UiItem {

    public static final AddGoalUiData INSTANCE = new AddGoalUiData();
    public static final ItemType itemType = ItemType.ADD_GOAL;

    @NonNull
    @Override
    public final ItemType getItemType() {
        return itemType;
    }
}
