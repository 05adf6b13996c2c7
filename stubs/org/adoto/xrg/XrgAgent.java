// Stand-in for the Xrg trade SDK (org.adoto.xrg), which no registry serves.
package org.adoto.xrg;

public final class XrgAgent {
    private XrgAgent() {
    }

    /** Called when the home screen starts; the SDK starts once consent let it launch. */
    public static void start() {
        XrgSdk.start();
    }
}
