/*
 * Composable content lambda with two cases fixed by the constructor. Case 0 shows, through l_2.d,
 * the content that ComposeCallbacks kind 0 builds around the stored function. Case 1 calls
 * ActionButtons.animatedActionButton with the label and the function.
 */
package app.ui.compose;

import app.widgets.ActionButtons;

import b1.Composer;
import b1.ComposerImpl;

import j1.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import w.l_2;

public final class ScaffoldContent implements Function2 {
    public final int caseId;
    public final String label;
    public final Function0 content;

    // Restart variant: re-invokes the action button composable.
    public ScaffoldContent(String label, Function0 content, int variant) {
        this.caseId = 1;
        this.label = label;
        this.content = content;
    }

    public ScaffoldContent(String label, Function0 content) {
        this.caseId = 0;
        this.label = label;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int caseId;

        caseId = this.caseId;
        Composer composer2 = (Composer) composer;
        Integer flags = (Integer) changedFlags;
        switch (caseId) {
            case 0:
                int intValue = flags;
                // Example: flags 2 give 2 & 3 = 2, so shouldRender is false and forceFlag is 0.
                // Flags 3 give shouldRender true and forceFlag 1. When S returns false for these,
                // V runs instead of the content.
                boolean shouldRender = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.S(forceFlag, shouldRender)) {
                    // Shown only while the label is not empty.
                    l_2.d(this.label.length() > 0, null, null, null, null,
                            j_2.c(-2045056231, new ComposeCallbacks(0, this.content), composerImpl), composerImpl,
                            196608, 30);
                } else {
                    composerImpl.V();
                }
                break;
            default:
                flags.getClass();
                // The incoming flags are only null-checked; the flags passed on come from
                // b1.j_2.E(1).
                int updatedFlags = b1.j_2.E(1);
                ActionButtons.animatedActionButton(this.label, this.content, composer2, updatedFlags);
                break;
        }
        return Unit.a;
    }
}
