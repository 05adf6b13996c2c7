package clean;

/**
 * The crash SDK module: installs crash reporting in every process (priority bits 1, 2 and 4)
 * with the registered report settings.
 */
public class HeraCrashProvider extends BaseModuleProvider<HeraCrashSdk> {
    public HeraCrashProvider() {
        super(HeraCrashSdk.class);
    }

    @Override
    public int getPriority(Stage stage) {
        return 7;
    }

    @Override
    public HeraCrashSdk create(final Environment environment) {
        return new HeraCrashSdk() {
            @Override
            public void installHeraCrashSdk() {
                DefaultReportConfig report = environment.getStore().get(DefaultReportConfig.class);
                org.hera.crash.HeraCrash.install(environment.getConfig().getApplication(), report.getReportUrl(true), report.isAutoUpload());
            }
        };
    }
}
