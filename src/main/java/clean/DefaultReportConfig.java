package clean;

/**
 * Crash report settings, registered by CleanInitializer for the crash SDK.
 */
public abstract class DefaultReportConfig implements Component<DefaultReportConfig> {
    public abstract String getReportUrl(boolean enabled);

    public abstract boolean isAutoUpload();

    @Override
    public Class<DefaultReportConfig> getType() {
        return DefaultReportConfig.class;
    }
}
