/*
 * Draws one item of a lazy step list. Given an item scope and an index, it looks up the Step at
 * that index in steps and draws it with a one-based number and a shared no-op action. Change flags
 * decide whether the item is drawn or skipped.
 */
package app.midezo.progress;

import app.helpers.AppUtils;

import uikit.ComposerCompanion;
import uikit.UiComposer;
import uikit.UiComposerImpl;

import com.bralador.bralador.network.response.Step;

import functions.Callable4;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lazylist.ItemScope;

public final class StepListContent implements Callable4 {

    public final List steps;

    public StepListContent(List steps) {
        this.steps = steps;
    }

    @Override // functions.Callable4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        UiComposer composer = (UiComposer) obj3;
        int intValue = ((Number) obj4).intValue();
        int flags;
        // Bits 2 and 4 record whether the item scope changed, and bits 16 and 32 record the same
        // for the index. Each is computed only when the caller left those bits clear.
        if ((intValue & 6) == 0) {
            flags = (((UiComposerImpl) composer).hasInstanceChanged(itemScope) ? 4 : 2) | intValue;
        } else {
            flags = intValue;
        }
        if ((intValue & 48) == 0) {
            flags |= ((UiComposerImpl) composer).hasIntChanged(index) ? 32 : 16;
        }
        // Mask 147 covers bits 1, 2, 16 and 128. It equals 146 only when both unchanged markers (2
        // and 16) and bit 128 are set and bit 0 is clear.
        boolean changed = (flags & 147) != 146;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldRender(flags & 1, changed)) {
            Step step = (Step) this.steps.get(index);
            composerImpl.startGroup(1874167956);
            // Numbers are one-based, so index 0 shows as step 1.
            int number = index + 1;
            Object cached = composerImpl.cachedValue();
            // No inputs are compared, so NoOpAction is cached on the first pass and reused
            // afterwards.
            if (cached == ComposerCompanion.EMPTY) {
                cached = NoOpAction.INSTANCE;
                composerImpl.cacheValue(cached);
            }
            AppUtils.stepItem(step, number, (Function0) cached, composerImpl, 384);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipGroup();
        }
        return Unit.INSTANCE;
    }
}
