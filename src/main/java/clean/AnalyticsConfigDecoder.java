/*
 * Turns a reply buffer into analytics settings. decode hands the buffer to parseAnalyticsConfig,
 * which reads an error code, a version and a config record through ConfigReader. On success it
 * copies five values into AnalyticsSettings, notifies the listener when analytics is enabled and
 * returns that flag. Any other outcome returns false.
 */
package clean;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.alex.analytics.AnalyticsSettings;
import org.alex.analytics.ConfigKey;

import java.nio.ByteBuffer;

public class AnalyticsConfigDecoder extends BufferMessageDecoder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The listener is told only when a version-1 config arrives with analytics enabled.
     */
    private final AnalyticsListener listener;

    public AnalyticsConfigDecoder(Context mContext, AnalyticsListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public Object decode(ByteBuffer mMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mMessage}, this, changeQuickRedirect, false,  4728, new Class[]{ByteBuffer.class}, Object.class);
        if (result.isSupported) {
            return (Object) result.result;
        }
        // The Boolean result is returned as an Object, so callers of decode receive Boolean.TRUE
        // or Boolean.FALSE.
        return parseAnalyticsConfig(mMessage);
    }

    public Boolean parseAnalyticsConfig(ByteBuffer message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false,  4727, new Class[]{ByteBuffer.class}, Boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        ConfigReader reader = ConfigReader.parse(message);

        int error = reader.getErrorCode();
        // Error code 12 only logs the app id warning. Other nonzero codes fall through quietly to
        // false.
        if (error == 12) {
            Log.e("WARN!!!", "AppId Error, Please reconfirm");
        } else if (error == 0) {
            int version = reader.getVersion();
            // Only version 1 is understood. Any other version returns false without touching the
            // settings.
            if (version == 1) {
                AnalyticsConfig config = new AnalyticsConfig();
                // A null result from readConfig means no record was read, and the method returns
                // false.
                if (reader.readConfig(config) != null) {
                    boolean enable = config.isEnabled();
                    int maxEventForUpload = config.getMaxEventCountForUpload();
                    int approachNextDayUploadStrategyPercent = config.getApproachNextDayUploadStrategyPercent();
                    boolean enableUploadInnerEvent = config.isUploadInnerEventEnabled();
                    boolean enableUploadExtendedParameters = config.isUploadExtendedParametersEnabled();
                    boolean enableScreenOnOrOff = config.isScreenOnOrOffCountEnabled();
                    // The settings are written whether or not analytics is enabled, so a disabled
                    // reply still updates the limits and switches.
                    AnalyticsSettings.setInt(ConfigKey.MAX_EVENT_COUNT_FOR_UPLOAD, maxEventForUpload);
                    AnalyticsSettings.setInt(ConfigKey.APPROACH_NEXT_DAY_UPLOAD_STRATEGY_PERCENT, approachNextDayUploadStrategyPercent);
                    AnalyticsSettings.setBoolean(ConfigKey.ENABLE_UPLOAD_EXTENDED_BASIC_PARAMETERS, enableUploadExtendedParameters);
                    AnalyticsSettings.setBoolean(ConfigKey.ENABLE_UPLOAD_INNER_EVENT, enableUploadInnerEvent);
                    AnalyticsSettings.setBoolean(ConfigKey.ENABLE_SCREEN_ON_OR_OFF_COUNT_DOT, enableScreenOnOrOff);
                    // The listener runs after the settings are stored, so it can already read the
                    // new values.
                    if (enable == true) {
                        listener.onAnalyticsEnabled();
                    }
                    return enable;
                }
            }
        }
        return false;
    }
}
