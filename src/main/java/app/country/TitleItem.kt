/*
 * List header row; it passes the text, prefixed with "title ", to CountryListItem.
 */
package app.country

data class TitleItem(val text: String) : CountryListItem("title $text") {
    override fun toString(): String = "Title(text=$text)"
}
