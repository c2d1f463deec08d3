/*
 * UiStateBase value naming a category and a position; the constructor takes position first. Two
 * instances are equal when both fields match. The hash is position * 31 plus the name's hash, so
 * position 2 with name "a" gives 62 + 97 = 159. A null categoryName makes hashCode throw.
 */
package app.chat7;

public final class ShowCommunitiesByCategory extends UiStateBase {
    public final String categoryName;
    public final int position;

    public ShowCommunitiesByCategory(int position, String categoryName) {
        this.position = position;
        this.categoryName = categoryName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowCommunitiesByCategory)) {
            return false;
        }
        ShowCommunitiesByCategory showCommunitiesByCategory = (ShowCommunitiesByCategory) obj;
        if (this.position == showCommunitiesByCategory.position && this.categoryName.equals(showCommunitiesByCategory.categoryName)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.categoryName.hashCode() + (Integer.hashCode(this.position) * 31);
    }

    public final String toString() {
        return "ShowCommunitiesByCategory(position=" + this.position + ", categoryName=" + this.categoryName + ")";
    }
}
