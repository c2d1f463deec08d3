package ui.community;

/**
 * Holds one composable lambda, created once when the class is first loaded.
 */
public abstract class CommunityDefaults {

    public static final composition.ComposableLambda defaultConfig;

    static {
        defaultConfig = new composition.ComposableLambda(new app.compose.lambdas.StateSaver(3), false, 112020934);
    }
}
