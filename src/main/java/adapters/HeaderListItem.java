/*
 * A single shared header entry for the communities list; its type is always HEADER.
 */
package adapters;

import com.bralador.bralador.ui.adapters.MyCommunitiesAdapter.ItemType;

public final class HeaderListItem implements ListItem {
	public static final HeaderListItem INSTANCE = new HeaderListItem ();
	public static final ItemType type = ItemType.HEADER;

	@Override
	public final ItemType getType () {
		return type;
	}
}
