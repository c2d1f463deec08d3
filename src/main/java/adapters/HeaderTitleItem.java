/*
 * Immutable list element for the goals header, holding an outOf limit and an isAddGoal flag; the
 * constructor fixes its key as "header_text" and its type as HEADER_TITLE.
 */
package adapters;


public final class HeaderTitleItem extends ProfileListItem {
  public final int outOf;
  public final ProfileItemType type;
  public final boolean isAddGoal;

  @Override
  public final ProfileItemType getType() {
    return this.type;
  }

  /**
   * Two items are equal when both outOf and isAddGoal match; the same reference is equal at once.
   */
  @Override
  public final boolean equals(Object other) {
    if(this != other) {
      if(other instanceof HeaderTitleItem) {
        HeaderTitleItem item= (HeaderTitleItem)other;
        int outOf = this.outOf;
        int outOf_ = item.outOf;
        if(outOf == outOf_) {
          boolean addGoal = this.isAddGoal;
          boolean addGoal_ = item.isAddGoal;
          if(addGoal != addGoal_) {
            return false;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The value component is always 0
    int i = Integer.hashCode(0) * 31;
    // Boolean.hashCode gives 1231 for true and 1237 for false, so outOf 3 with isAddGoal false
    // hashes to 3 * 31 + 1237 = 1330.
    int combined = (Integer.hashCode(this.outOf) + i) * 31;
    return Boolean.hashCode(this.isAddGoal) + combined;
  }

  @Override
  public final String toString() {
    int outOf = this.outOf;
    boolean addGoal = this.isAddGoal;
    // The printed value is a constant 0, not a field.
    StringBuilder stringBuilder = new StringBuilder("HeaderTitle(value=0, outOf=");
    stringBuilder.append(outOf);
    stringBuilder.append(", isAddGoal=");
    stringBuilder.append(addGoal);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }

  public HeaderTitleItem(int outOf, boolean isAddGoal) {
    super("header_text");
    this.outOf = outOf;
    this.isAddGoal = isAddGoal;
    this.type = ProfileItemType.HEADER_TITLE;
  }
}
