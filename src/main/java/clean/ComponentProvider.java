package clean;

import com.fetching.daemon.FetchingSdkProvider;
import com.fetching.daemon.IFetchingSdk;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Ignores the requested class: get, create and getWithConfig return runners for INIT, HOME and
 * INSTALL.
 */
public final class ComponentProvider implements Resolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Loading this class forces ModuleRegistry's static block, so every binding is registered
        // before any runner is handed out.
        ModuleRegistry.init();
    }

    @Override
    public <T> T create(Class<? extends T> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 22083, new Class[]{Class.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) LifecycleTaskRunner.forHome();
    }

    @Override
    public <T> T get(Class<? extends T> cls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 22081, new Class[]{Class.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) LifecycleTaskRunner.forInit();
    }

    @Override
    public <T> T getWithConfig(Class<? extends T> cls, InitConfig initConfig) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cls, initConfig}, this, changeQuickRedirect, false, 22082, new Class[]{Class.class, InitConfig.class}, Object.class);
        // The config is passed to forInstall, which builds the INSTALL runner the same way
        // whatever config is given.
        return proxy.isSupported ? (T) proxy.result : (T) LifecycleTaskRunner.forInstall(initConfig);
    }

    /**
     * Holds one binding per module. Any first access to these fields runs the static block, so
     * they are set before use.
     */
    public static final class ModuleRegistry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static Binding<IAdotoRegister> adotoModule;
        public static Binding<IAlex> alexModule;
        public static Binding<IFetchingSdk> fetchingModule;
        public static Binding<HeraCrashSdk> heraCrashModule;
        public static Binding<ICloud> iCloudModule;
        public static Binding<INox> noxModule;
        public static Binding<StatsComponent> statsModule;

        // Calling this triggers the static registration of all bindings
        public static void init() {
        }

        static {
            Binding<IFetchingSdk> of;
            Binding<StatsComponent> of2;
            Binding<IAdotoRegister> of3;
            Binding<INox> of4;
            Binding<IAlex> of5;
            Binding<ICloud> of6;
            Binding<HeraCrashSdk> of7;
            // Each binding is stored in its field before register() is called, in this fixed
            // order.
            of6 = Binding.of(new ICloudProvider());
            iCloudModule = of6;
            of6.register();
            of5 = Binding.of(new AlexProvider());
            alexModule = of5;
            of5.register();
            of4 = Binding.of(new NoxProvider());
            noxModule = of4;
            of4.register();
            of3 = Binding.of(new AdotoRegisterProvider());
            adotoModule = of3;
            of3.register();
            of2 = Binding.of(new StatsProvider());
            statsModule = of2;
            of2.register();
            of7 = Binding.of(new HeraCrashProvider());
            heraCrashModule = of7;
            of7.register();
            of = Binding.of(new FetchingSdkProvider());
            fetchingModule = of;
            of.register();
        }

    }
}
