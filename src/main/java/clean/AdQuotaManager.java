package clean;

/**
 * Loaded ads waiting to be shown on the home list, per format. No ad network is served here, so
 * none is ever loaded and both quotas stay 0 ("no ad").
 */
public class AdQuotaManager {
    private static final AdQuotaManager instance = new AdQuotaManager();

    public static AdQuotaManager getInstance() {
        return instance;
    }

    public int getFeedQuota() {
        return 0;
    }

    public int getBannerQuota() {
        return 0;
    }
}
