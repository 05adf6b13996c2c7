/*
 * Registers six model types with Glide, each paired with InputStream.class. When Glide calls
 * a(context, glide, registry), the superclass's a runs first. Then, for FirstModelLoader.Model
 * through FifthModelLoader.Model and StreamModel, the model class, InputStream.class and an
 * anonymous factory are passed to registry.a. Each factory's a(options) builds a new loader of the
 * matching kind, unless a Robust patch answers the call first through PatchProxy.
 */
package com.zenlenix.glidemodel;

import android.content.Context;

import clean.ut;
import clean.uu;
import clean.ux;
import clean.xm;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.InputStream;

/**
 * Glide 基础module，注册各类自定义模型的 InputStream 加载器
 */
public class AppBaseGlideModule extends xm {
    /**
     * Robust hook that PatchProxy.proxy reads in a. While no patch is assigned, the body below
     * runs unchanged.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void a(Context context, Glide glide,
                  Registry registry) {
        // If an installed patch reports the call as supported, the patch has handled it and none
        // of the six registrations below take place.
        if (PatchProxy.proxy(new Object[]{context, glide, registry}, this, changeQuickRedirect, false, 31577, new Class[]{Context.class, Glide.class, Registry.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass's a runs before the six registry.a calls, so its setup comes first.
        super.a(context, glide, registry);
        // The factory is an anonymous class with its own changeQuickRedirect, so it can be patched
        // apart from the module.
        registry.a(FirstModelLoader.Model.class, InputStream.class, new uu<FirstModelLoader.Model, InputStream>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ut<FirstModelLoader.Model, InputStream> a(ux options) {
                // options reaches only the patch proxy; the unpatched path never reads it.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 31319, new Class[]{ux.class}, ut.class);
                if (result.isSupported) {
                    return (ut) result.result;
                }
                // Each call builds a new loader, so no loader instance is shared between calls.
                return new FirstModelLoader.Loader();
            }
        });
        // Same shape as the first factory, returning a new SecondModelLoader.Loader per call.
        registry.a(SecondModelLoader.Model.class, InputStream.class, new uu<SecondModelLoader.Model, InputStream>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ut<SecondModelLoader.Model, InputStream> a(ux options) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 31512, new Class[]{ux.class}, ut.class);
                if (result.isSupported) {
                    return (ut) result.result;
                }
                return new SecondModelLoader.Loader();
            }
        });
        // Same shape, returning a new ThirdModelLoader.Loader per call.
        registry.a(ThirdModelLoader.Model.class, InputStream.class, new uu<ThirdModelLoader.Model, InputStream>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ut<ThirdModelLoader.Model, InputStream> a(ux options) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 31624, new Class[]{ux.class}, ut.class);
                if (result.isSupported) {
                    return (ut) result.result;
                }
                return new ThirdModelLoader.Loader();
            }
        });
        // Same shape, returning a new FourthModelLoader.Loader per call.
        registry.a(FourthModelLoader.Model.class, InputStream.class, new uu<FourthModelLoader.Model, InputStream>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ut<FourthModelLoader.Model, InputStream> a(ux options) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 31865, new Class[]{ux.class}, ut.class);
                if (result.isSupported) {
                    return (ut) result.result;
                }
                return new FourthModelLoader.Loader();
            }
        });
        // Same shape, returning a new FifthModelLoader.Loader per call.
        registry.a(FifthModelLoader.Model.class, InputStream.class, new uu<FifthModelLoader.Model, InputStream>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ut<FifthModelLoader.Model, InputStream> a(ux options) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 32058, new Class[]{ux.class}, ut.class);
                if (result.isSupported) {
                    return (ut) result.result;
                }
                return new FifthModelLoader.Loader();

            }
        });
        // StreamModel is paired with the top-level StreamModelLoader rather than a nested Loader
        // like the five above.
        registry.a(StreamModel.class, InputStream.class, new uu<StreamModel, InputStream>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public ut<StreamModel, InputStream> a(ux options) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 32002, new Class[]{ux.class}, ut.class);
                if (result.isSupported) {
                    return (ut) result.result;
                }
                return new StreamModelLoader();
            }
        });
    }
}
