/*
 * Adapts a stored content lambda to a three-argument composable callback, with mode picking the
 * adaptation. Mode 0 casts its arguments to a column scope, a composer and an int of flags, and
 * calls content with a new SplashLifecycleAction scope. Any other mode calls content with only the
 * composer and 0. Both paths return Unit.a.
 */
package app.ui.widgets;

import b1.Composer;
import b1.ComposerImpl;

import e0.z_2;

import j1.e_2;

import kotlin.Unit;

import mr.n_2;

import w.m_2;

public final class ModalLambda implements n_2
{
    public final int mode;
    public final e_2 content;

    public ModalLambda(e_2 content, int mode)
    {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2)
    {
        switch (this.mode)
        {
            case 0:
            {
                z_2 columnScope = (z_2) arg0;
                Composer composer = (Composer) arg1;
                int i = (Integer) arg2;
                // getClass throws NullPointerException when the scope is null, so this line acts
                // as a null check.
                columnScope.getClass();
                // Only bits 0x11 matter: flags 16 give false, while 17 or 0 give true, and this
                // result goes to S together with i & 1.
                boolean shouldExecute = (i & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.S(i & 1, shouldExecute))
                {
                    SplashLifecycleAction scope = new SplashLifecycleAction();
                    Integer changed = 0;
                    this.content.invoke(scope, composerImpl, changed);
                }
                else
                {
                    composerImpl.V();
                }
                return Unit.a;
            }
            default:
            {
                m_2 scope = (m_2) arg0;
                Composer composer = (Composer) arg1;
                int intValue = (Integer) arg2;
                scope.getClass();
                Integer changed = 0;
                this.content.invoke(composer, changed);
                return Unit.a;
            }
        }
    }
}
