/*
 * An entry in the communities list; its ItemType decides the row's view type.
 */
package adapters;

import com.bralador.bralador.ui.adapters.MyCommunitiesAdapter.ItemType;

public interface ListItem {
	ItemType getType();
}
