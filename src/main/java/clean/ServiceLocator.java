/*
 * Static entry point for the component system. Its static initialiser builds one ServiceContainer
 * as the environment, with DefaultPolicy, then creates the Resolver by reflection. get,
 * getWithConfig and create delegate to that resolver. register writes components into the
 * environment's store, keyed by getType. Binding reaches the same environment through
 * getEnvironment, so its first use triggers this initialisation.
 */
package clean;

import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ServiceLocator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Environment environment;
    private static Resolver resolver;


    static {
        SystemClock.elapsedRealtime();
        environment = new ServiceContainer();
        environment.setPolicy(new DefaultPolicy());
        // The resolver implementation is loaded by class name
        try {
            // Any reflective failure is rethrown unchecked. Thrown from a static initialiser, it
            // fails class initialisation, so every later use of ServiceLocator fails too.
            resolver = (Resolver) Class.forName("clean.ComponentProvider").newInstance();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        }
    }

    public static Environment getEnvironment() {
        return environment;
    }

    public static <T> T get(Class<? extends T> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 7671, new Class[]{Class.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) resolver.get(type);
    }

    /**
     * 设置配置信息后获取对象
     */
    public static <T> T getWithConfig(Class<? extends T> type, InitConfig config) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, config}, null, changeQuickRedirect, true, 7673, new Class[]{Class.class, InitConfig.class}, Object.class);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // The config is stored in the environment before resolving, so anything built during this
        // lookup can read it through getConfig.
        environment.setConfig(config);
        return (T) resolver.getWithConfig(type, config);
    }

    /**
     * 按组件类型存入组件
     */
    public static void register(Component component) {
        if (PatchProxy.proxy(new Object[]{component}, null, changeQuickRedirect, true, 7672, new Class[]{Component.class}, Void.TYPE).isSupported) {
            return;
        }
        // The key is the component's own getType value, not its runtime class.
        environment.getStore().put(component.getType(), component);
    }

    public static <T> T create(Class<? extends T> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true, 7674, new Class[]{Class.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) resolver.create(type);
    }

}
