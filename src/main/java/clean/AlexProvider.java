package clean;

/**
 * The analytics module: starts the analytics SDK through AnalyticsTracker.
 */
public class AlexProvider extends BaseModuleProvider<IAlex> {
    public AlexProvider() {
        super(IAlex.class);
    }

    @Override
    public IAlex create(final Environment environment) {
        return new IAlex() {
            @Override
            public void init() {
                new AnalyticsTracker(environment).notifyReady();
            }
        };
    }
}
