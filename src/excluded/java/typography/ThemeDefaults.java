package typography;

import app.compose.lambdas.ComposeLambdaDispatcher;
import app.ui.dimens.Dimens;
import composable.ComposableLambda;
import graphics.Color2;
import material.LayoutHolder;
import material.LocalColors;
import material.OptionHolder;
import material.StateHolder;
import material.ThemeColors;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.RecomposeScope;
import shapes.CornerShapes;

public abstract class ThemeDefaults {

    /**
     * This is built once when the class loads and shared by every ProvideTextStyle call.
     */
    public static final ThemeColors defaultTextStyle = LocalColors.colorsOf(SplashLifecycleAction.primaryColor, Color2.neutral, SplashLifecycleAction.secondaryColor, Color2.neutral, Color2.neutral, AppColors.surfaceColor, Color2.neutral, SplashLifecycleAction.contentColor, Color2.neutral, -1078173732);

    public static final void ProvideTextStyle(LayoutHolder layoutHolder, ComposableLambda content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1335529042);
        int flags = i | 6;
        // When this is false, the body is skipped and the previous composition stays in place.
        if (composerImpl.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            LayoutHolder typography = TextStyles.defaultHolder;
            StateHolder shapes = new StateHolder(CornerShapes.rounded(Dimens.md), 30);
            OptionHolder.provideTheme(ThemeDefaults.defaultTextStyle, shapes, typography, content, composerImpl, 3462);
            // Whenever the body runs, the incoming layoutHolder is replaced by
            // TextStyles.defaultHolder. The restart block then captures that default.
            layoutHolder = typography;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block gets the same content and the original i, not the modified flags.
            scope.updateBlock = new ComposeLambdaDispatcher(layoutHolder, content, i, 12);
        }
    }
}
