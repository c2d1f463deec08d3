/*
 * Maps each ItemType ordinal to an int case: 1 for ITEM, 2 for HEADER, and 0 for any other
 * constant. A constant missing at runtime makes its try skip only that slot.
 */
package adapters;

import com.bralador.bralador.ui.adapters.MyCommunitiesAdapter.ItemType;

public abstract class ItemTypeOrdinalMap {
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
