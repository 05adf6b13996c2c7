/*
 * On finish, fetches the stored LibraryBase and initializes CloudConfig with the config's context
 * and that library's config and file update URLs.
 */
package clean;

import android.os.SystemClock;

import org.cloud.library.CloudConfig;

public class LaunchAction implements Finisher {
    private Environment provider;

    public LaunchAction(Environment provider) {
        this.provider = provider;
    }

    @Override
    public void onFinish() {
        initLibrary(provider.getStore().get(LibraryBase.class));
    }


    public void initLibrary(LibraryBase library){
        SystemClock.elapsedRealtime();
        CloudConfig.init(provider.getConfig().getContext(), library.getConfigUpdateUrl(), library.getFileUpdateUrl());
    }
}
