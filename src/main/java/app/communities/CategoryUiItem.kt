/*
 * Display data for a category and its communities, always typed CATEGORY.
 */
package app.communities

data class CategoryUiItem(
    val title: String,
    val id: String,
    val communities: ArrayList<*>
) {
    val type: ItemType = ItemType.CATEGORY
}
