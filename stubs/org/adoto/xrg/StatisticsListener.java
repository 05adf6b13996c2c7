// Stand-in for the Xrg trade SDK (org.adoto.xrg), which no registry serves.
package org.adoto.xrg;

public interface StatisticsListener {
    void onEnabledChanged(boolean enabled);
}
