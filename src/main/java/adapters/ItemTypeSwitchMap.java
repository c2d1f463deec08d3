/*
 * Builds the same table as ItemTypeOrdinalMap: ITEM's slot holds 1, HEADER's holds 2 and any other
 * slot holds 0, with a NoSuchFieldError leaving only that slot unset.
 */
package adapters;

import com.bralador.bralador.ui.adapters.MyCommunitiesAdapter.ItemType;

public abstract class ItemTypeSwitchMap {
	public static final int[] $SwitchMap$adapters$ItemType;

	static {
		int[] ordinals = new int[ItemType.values ().length];
		try {
			ordinals[ItemType.ITEM.ordinal ()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[ItemType.HEADER.ordinal ()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$adapters$ItemType = ordinals;
	}
}
