// Stand-in for the notification scene module (com.notification.scene), which no registry serves.
package com.notification.scene;

public final class SceneSdk {
    private static SceneProvider intentProvider;

    private SceneSdk() {
    }

    public static void setIntentProvider(SceneProvider provider) {
        intentProvider = provider;
    }

    public static SceneProvider getIntentProvider() {
        return intentProvider;
    }
}
