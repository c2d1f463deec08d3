package analytics2;

/**
 * This class adds no behaviour. Subclasses must still supply logEvent, logEventWithProperties,
 * identifyUser and getName.
 */
public abstract class BaseAnalyticsModule implements AnalyticsModule {
}
