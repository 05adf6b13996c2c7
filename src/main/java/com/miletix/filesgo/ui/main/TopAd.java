package com.miletix.filesgo.ui.main;

/**
 * One home-list ad request for an ad unit ("plnf:" feed or "plnb:" banner code).
 */
public class TopAd {
    public final String unitCode;

    public TopAd(String unitCode) {
        this.unitCode = unitCode;
    }
}
