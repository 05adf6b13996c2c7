// Stand-in for the fetching daemon SDK (com.fetching.daemon), which no registry serves.
package com.fetching.daemon;

public interface IFetchingSdk {
    void initLachesis();
}
