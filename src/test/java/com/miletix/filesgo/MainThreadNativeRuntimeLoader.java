package com.miletix.filesgo;

import android.graphics.Bitmap;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;

import java.nio.ByteBuffer;

/**
 * Robolectric's native runtime loader (META-INF/services picks it over the default, which has the
 * lowest priority), which then uses the runtime's JNI constants once on the loading thread, the
 * test's main thread. The runtime looks those classes up on first use through the JNIEnv of the
 * thread that last asked for one, so two threads asking first at once (Glide decoding thumbnails
 * through file descriptors on its pool) could look them up through each other's JNIEnv, find no
 * class and abort the JVM ("JniConstants: Class not found: java/nio/FloatBuffer").
 */
public class MainThreadNativeRuntimeLoader extends DefaultNativeRuntimeLoader {

    @Override
    public synchronized void ensureLoaded() {
        super.ensureLoaded();
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        }
    }
}
