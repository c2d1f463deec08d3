/*
 * Presents the range of an int array from start inclusive to end exclusive as a fixed-size List of
 * Integer, without copying. The array is shared: set writes into it, subList returns a new view
 * over the same array with shifted bounds, and changes made through the array show up in every
 * view over that range. The constructor checks no bounds; get, set and subList pass their indexes
 * to d_2 first.
 */
package app.util.ints;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
  public final int[] values;
  public final int start;
  public final int end;

  public IntArrayView(int start, int end, int[] values) {
    this.values = values;
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean contains(Object object) {
    if (object instanceof Integer) {
      int index = this.start;
      int i = this.end;
      return f_2.r(values, (Integer) object, index, i) != -1;
    }
    return false;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof IntArrayView) {
      IntArrayView other = (IntArrayView) object;
      int length = this.size();
      if (other.size() != length) {
        return false;
      }
      for (int i = 0; i < length; i++) {
        if (values[start + i] != other.values[other.start + i]) {
          return false;
        }
      }
      return true;
    }
    // Any other list falls back to AbstractList's element-by-element comparison.
    return super.equals(object);
  }

  @Override
  public final Object get(int index) {
    d_2.k(index, this.size());
    return values[start + index];
  }

  @Override
  public final int hashCode() {
    // Uses the same formula as List.hashCode, and an Integer hashes to its value, so the result
    // matches any equal List of Integer. For [1, 2] it is 31 * (31 * 1 + 1) + 2 = 994.
    int result = 1;
    for (int i = start; i < end; i++) {
      result = (31 * result) + values[i];
    }
    return result;
  }

  @Override
  public final int indexOf(Object object) {
    if (object instanceof Integer) {
      int i = this.end;
      int[] array = values;
      int index = this.start;
      int result = f_2.r(array, (Integer) object, index, i);
      if (result >= 0) {
        // The search result is used as a position in the whole array, so start is subtracted to
        // make it relative to this view.
        return result - index;
      }
    }
    return -1;
  }

  @Override
  public final boolean isEmpty() {
    // Answers false without looking at size. For an empty range, subList hands out
    // Collections.EMPTY_LIST rather than a view.
    return false;
  }

  @Override
  public final int lastIndexOf(Object object) {
    if (object instanceof Integer) {
      // Scans backward from end - 1 down to start. i becomes -1 when nothing matches; otherwise
      // the match is turned into an index relative to the view.
      int i = end - 1;
      while (true) {
        int index = start;
        if (i >= index) {
          if (values[i] == (Integer) object) {
            break;
          }
          i--;
        } else {
          i = -1;
          break;
        }
      }
      if (i >= 0) {
        return i - start;
      }
      return -1;
    }
    return -1;
  }

  @Override
  public final Object set(int index, Object obj) {
    Integer value = (Integer) obj;
    d_2.k(index, size());
    int[] iArr = values;
    int i = start + index;
    int oldVal = iArr[i];
    // Dereferences the value so that a null throws NullPointerException before the array is
    // written.
    value.getClass();
    iArr[i] = value;
    return oldVal;
  }

  @Override
  public final int size() {
    return end - start;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    d_2.n(fromIndex, toIndex, size());
    if (fromIndex == toIndex) {
      return Collections.EMPTY_LIST;
    }

    int offset = start;
    // For a view with start 3, subList(1, 4) becomes a view over array positions 3 + 1 to 3 + 4,
    // that is [4, 7).
    return new IntArrayView(fromIndex + offset, offset + toIndex, values);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(size() * 5);
    sb.append('[').append(values[start]);
    for (int i = start + 1; i < end; i++) {
      sb.append(", ").append(values[i]);
    }
    return sb.append(']').toString();
  }
}
