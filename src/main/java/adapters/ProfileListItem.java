/*
 * Base for list rows: a fixed string key plus an abstract getType.
 */
package adapters;

public abstract class ProfileListItem {
  public final String key;

  public abstract ProfileItemType getType();

  public ProfileListItem(String key) {
    super();
    this.key = key;
  }
}
