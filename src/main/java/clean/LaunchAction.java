package clean;

import android.os.SystemClock;

import org.cloud.library.a_2;

public class LaunchAction implements Finisher {
    private Environment provider;

    public LaunchAction(Environment provider) {
        this.provider = provider;
    }

    @Override
    public void onFinish() {
        // When the finish step runs, the LibraryBase component is fetched from the store and
        // passed on.
        initLibrary(provider.getStore().get(LibraryBase.class));
    }


    public void initLibrary(a_2 library){
        SystemClock.elapsedRealtime();
        org.cloud.library.core.b.a_4.a(library);
    }
}
