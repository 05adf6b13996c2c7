// Stand-in for the fetching daemon SDK's startup binding (com.fetching.daemon), which no registry
// serves. Its module starts no daemon; it logs that the INIT stage reached it.
package com.fetching.daemon;

import android.util.Log;

import clean.BaseModuleProvider;
import clean.Environment;

public class FetchingSdkProvider extends BaseModuleProvider<IFetchingSdk> {
    public FetchingSdkProvider() {
        super(IFetchingSdk.class);
    }

    @Override
    public IFetchingSdk create(Environment environment) {
        return new IFetchingSdk() {
            @Override
            public void initLachesis() {
                Log.i("FetchingSdk", "init, no daemon");
            }
        };
    }
}
