package clean;

import android.content.Context;

/**
 * Product settings of the ad and update SDKs.
 */
public abstract class AdProvider implements Component<AdProvider> {
    public abstract String getName();

    public abstract int getProductId();

    public abstract com.nox.update.b createUpdater();

    public abstract boolean isAvailable(Context context);

    public abstract boolean isPreloadEnabled();

    @Override
    public Class<AdProvider> getType() {
        return AdProvider.class;
    }
}
