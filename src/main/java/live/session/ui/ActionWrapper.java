package live.session.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action and shapes its result by kind. Kinds 0 and 1 return Unit. Kinds 2 and 3
 * return true. Any other kind reads the result as a Number and keeps it in range.
 */
public final class ActionWrapper implements Function0
{
	public final int kind;
	public final Function0 action;

	public ActionWrapper(int kind, Function0 action) {
		this.kind = kind;
		this.action = action;
	}

	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.action.invoke();
				return Unit.INSTANCE;
			case 1:
				this.action.invoke();
				return Unit.INSTANCE;
			case 2:
				this.action.invoke();
				return true;
			case 3:
				this.action.invoke();
				return true;
			default:
				// Clamp the supplied value to [0, 1]
				float raw = ((Number) this.action.invoke()).floatValue();
				float clamped = raw < 0.0f ? 0.0f : raw;
				if (clamped <= 1.0f)
					return clamped;
					
				// Values above 1 break out to the 1.0f return. For example, 1.7 gives 1.0, -0.3
				// gives 0.0 and 0.4 stays 0.4. NaN fails both tests and also gives 1.0.
				break;
		}
		
		return 1.0f;
	}
}
