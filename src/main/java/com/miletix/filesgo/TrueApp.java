/*
 * Tinker application shell that names App as its delegate and TinkerLoader as its loader.
 */
package com.miletix.filesgo;

import com.tencent.tinker.loader.app.TinkerApplication;

public class TrueApp extends TinkerApplication {
    public TrueApp() {
        super(15, "com.miletix.filesgo.App", "com.tencent.tinker.loader.TinkerLoader", false, false);
    }
}
