/*
 * Two constant arrays of integer attribute resource ids, with five and eleven entries, kept as
 * static fields.
 */
package attrs;

public abstract class AttrIds {
  public static final int[] attrIds = new int[] {2130968633, 2130968634, 2130968885, 2130969201, 2130969656};
  
  public static final int[] getHzBoundsHorizontal = new int[] {2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969347, 2130970115, 2130970116, 2130970117, 2130970153, 2130970217};
}
