/*
 * Immutable list element for the goal target row, carrying a current value and an outOf total; the
 * constructor fixes its key as "header_target" and its type as HEADER_TARGET.
 */
package adapters;


public final class HeaderTargetItem extends ProfileListItem {
  public final int value;
  public final ProfileItemType type;
  public final int outOf;

  @Override
  public final ProfileItemType getType() {
    return this.type;
  }

  /**
   * Equality uses value and outOf only; key and type are the same for every instance.
   */
  @Override
  public final boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof HeaderTargetItem)) {
      return false;
    }
    HeaderTargetItem item= (HeaderTargetItem)other;
    int value = this.value;
    int value_ = item.value;
    if(value != value_) {
      return false;
    }
    int outOf = this.outOf;
    int outOf_ = item.outOf;
    return outOf == outOf_;
  }

  @Override
  public final int hashCode() {
    int value = this.value;
    // The hash is 31 * value + outOf, e.g. value 2 and outOf 5 give 67, built from the same fields
    // equals compares.
    int i = Integer.hashCode(value) * 31;
    int outOf = this.outOf;
    int i1 = Integer.hashCode(outOf);
    return i1 + i;
  }

  @Override
  public final String toString() {
    return "HeaderTarget(value=" + this.value + ", outOf=" + this.outOf + ")";
  }

  public HeaderTargetItem(int value, int outOf) {
    super("header_target");
    this.value = value;
    this.outOf = outOf;
    this.type = ProfileItemType.HEADER_TARGET;
  }
}
