/*
 * Boolean supplier. Kind 0 is true only when first holds and second does not; any other kind is
 * true when the two flags are equal.
 */
package live.session.ui;

import kotlin.jvm.functions.Function0;

public final class FlagPredicate implements Function0
{
	public final int kind;
	public final boolean first;
	public final boolean second;

	public FlagPredicate(int kind, boolean first, boolean second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return this.first && !this.second;
			default:
				boolean bool1 = this.first;
				boolean bool2 = this.second;
				// For example, (true, true) and (false, false) give true, while (true, false)
				// gives false.
				return ((!bool1) && (!bool2)) || (bool1 && bool2);
		}
	}
}
