/*
 * Mirror of NaturalOrderComparator: it swaps the arguments so larger values come first, throws on
 * null, and reverses back to the natural singleton.
 */
package sorting;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseOrderComparator implements Comparator {
	@NotNull
	public static final ReverseOrderComparator REVERSE_ORDER = new ReverseOrderComparator();

	@Override
	public int compare(Object obj, Object obj2) {
		Comparable c1 = (Comparable) obj;
		Comparable c2 = (Comparable) obj2;
		// For 1 and 2, 2.compareTo(1) is positive, so 1 sorts after 2.
		if (c1 != null && c2 != null)
			return c2.compareTo(c1);
		throw new NullPointerException();
	}

	@Override
	public Comparator reversed() {
		return NaturalOrderComparator.NATURAL_ORDER;
	}
}
