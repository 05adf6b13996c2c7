package clean;

import java.util.Locale;
import java.util.Map;

/**
 * Server hosts and the common request parameters, taken from the startup config.
 */
public abstract class ServerConfig implements Component<ServerConfig> {
    public abstract String getReportHost();

    public abstract String getUpdateHost();

    @Override
    public Class<ServerConfig> getType() {
        return ServerConfig.class;
    }

    public Class<ServerConfig> getConfigClass() {
        return ServerConfig.class;
    }

    public boolean isEnabled() {
        return FeatureFlags.sdkEnabled;
    }

    public String getProductName() {
        return config().getContext().getPackageName();
    }

    public String getVersionName() {
        return config().getVersionName();
    }

    public boolean isDebug() {
        return config().isDebuggable();
    }

    public String getChannelId() {
        return config().getChannel();
    }

    public String getDeviceId() {
        return AppContext.getClientId();
    }

    public String getUserId() {
        return getDeviceId();
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public void addParams(Map<String, String> params) {
        params.put("product", getProductName());
        params.put("version", getVersionName());
        params.put("channel", getChannelId());
        params.put("device", getDeviceId());
        params.put("locale", getLocale());
    }

    private static InitConfig config() {
        return ServiceLocator.getEnvironment().getConfig();
    }
}
