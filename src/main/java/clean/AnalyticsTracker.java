/*
 * When notified as ready, reads the reporter class from the stored AnalyticsTarget and passes the
 * application, plus that class when non-null, to a.a.
 */
package clean;

public class AnalyticsTracker implements Notifier{
   Environment provider;

    public AnalyticsTracker(Environment provider) {
        this.provider = provider;
    }

    @Override
    public void notifyReady() {
        Class cls = provider.getStore().get(AnalyticsTarget.class).getReporterClass();
        if (cls == null){
            org.alex.analytics.a.a(provider.getConfig().getApplication());
        }else {
            org.alex.analytics.a.a(provider.getConfig().getApplication(), cls);
        }

    }
}
