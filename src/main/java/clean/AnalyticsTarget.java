package clean;

/**
 * Names the analytics reporter config class.
 */
public abstract class AnalyticsTarget implements Component<AnalyticsTarget> {
    public abstract Class<? extends org.alex.analytics.b> getReporterClass();

    @Override
    public Class<AnalyticsTarget> getType() {
        return AnalyticsTarget.class;
    }
}
