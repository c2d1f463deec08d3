/*
 * A Function0 that does nothing and returns Unit, shared through INSTANCE, for example as the step
 * action in StepListContent.
 */
package app.midezo.progress;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
