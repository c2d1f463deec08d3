/*
 * Singleton comparator that uses each value's own compareTo and rejects nulls. Its reversed()
 * returns ReverseOrderComparator's singleton, so the two classes point at each other.
 */
package sorting;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NaturalOrderComparator implements Comparator {

	@NotNull
	public static final NaturalOrderComparator NATURAL_ORDER;

	@Override
	public int compare(Object obj, Object obj2) {
		Comparable c1 = (Comparable) obj;
		Comparable c2 = (Comparable) obj2;
		if (c1 != null && c2 != null)
			return c1.compareTo(c2);
		// A null on either side throws NullPointerException instead of being ordered.
		throw new NullPointerException();
	}

	@Override
	public Comparator reversed() {
		return ReverseOrderComparator.REVERSE_ORDER;
	}

	static {
		NaturalOrderComparator instance = new NaturalOrderComparator();
		NATURAL_ORDER = instance;
	}
}
