package clean;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个服务注册表内部实现来存储服务的供应商，而不是具体的对象。
 * <p></p>
 * 这个实现使用了一个有状态的方法。每个 key 的条目最初是 [INIT] 状态，可以注册新的供应商。
 * 一旦已存在的条目被查询，它就从 [INIT] 更改为[STARTED]状态，此后不能再为它注册供应商。
 *
 */

public class ProviderServiceStore implements ServiceStore {

    /**
     * State is kept per key, unlike MapServiceStore, where one state covers the whole store.
     */
    public enum ProviderState {
        INIT,
        STARTED
    }

    /**
     * provider can be null while state is INIT, when the entry was created by a lookup before any
     * registration.
     */
    public static class ProviderEntry {
        private Supplier provider;

        private ProviderState state = ProviderState.INIT;

        private ProviderEntry() {
        }
    }

    /**
     * 缓存等待这些服务实例的供应商。
     */
    private final Map<Class<?>, ProviderEntry> entries = new HashMap<>(16, 0.5F);

    ProviderServiceStore() {

    }

    private <T> Supplier<T> lookupProvider(Class<T> key) {
        ProviderEntry e = entries.get(key);
        // A miss creates an empty INIT entry and returns null, so the key can still be registered
        // afterwards.
        if (e == null) {
            e = new ProviderEntry();
            entries.put(key, e);
            return null;
        } else {
            // This is set even when provider is null. A second lookup of an unregistered key locks
            // it with no supplier, and any later addProvider throws IllegalStateException.
            e.state = ProviderState.STARTED;
            //noinspection unchecked
            return e.provider;
        }
    }

    /**
     *
     * 用这个注册表注册一个新的服务，如果有一个相同名称的服务之前注册，它会抛出一个异常。
     *
     * @param <T> 服务的类型
     * @param key 服务的唯一key
     * @param provider 服务的提供者
     * @throws UnsupportedOperationException 重复注册时。
     * @throws IllegalStateException 如果此registrar不再可变时。
     */
    private <T> void addProvider(Class<T> key, Supplier<? extends T> provider) {
        ProviderEntry e = entries.get(key);
        if (e == null) {
            e = new ProviderEntry();
            e.provider = provider;
            entries.put(key, e);
        } else {
            // The STARTED check comes before the duplicate check, so a locked key always reports
            // IllegalStateException.
            if (e.state != ProviderState.INIT) {
                throw new IllegalStateException("Cannot add provide to service registry as it is no longer mutable");
            }

            // A placeholder left by a single lookup has a null provider, so it is filled here
            // rather than rejected.
            if (e.provider != null) {
                throw new UnsupportedOperationException("Cannot add provide to service registry as it has been registered by " + e.provider);
            }
            e.provider = provider;
        }
    }

    /**
     * 从 Registry 注册表中获取一个 {@link Supplier} 供应商。
     * <p></p>
     * 注意：已存在的 key 在调用此方法后将不再可变
     *
     * @param <T> 供应商的类型
     * @param serviceKey 标识 {@link Supplier} 的唯一key
     */
    @Override
    public <T> Supplier<T> getProvider(Class<T> serviceKey) {
        return lookupProvider(serviceKey);
    }

    /**
     *
     * 在这个注册表中注册一个新的提供者，如果有一个相同名称的服务之前注册，它会抛出一个异常。
     *
     * @param <T> 供应商的类型
     * @param key 标识注册表的唯一key
     * @param provider 要注册的服务提供者
     * @throws UnsupportedOperationException 重复注册时。
     * @throws IllegalStateException 如果此registrar不再可变时。
     */
    @Override
    public <T> void registerProvider(Class<T> key, Supplier<? extends T> provider) {
        addProvider(key, provider);
    }

    /**
     * 用这个注册表注册一个新的服务，如果有一个相同名称的服务之前注册，它会抛出一个异常。
     *
     * @param <T> 服务的类型
     * @param key 服务的唯一key
     * @param service 服务对象
     * @throws UnsupportedOperationException 重复注册时。
     * @throws IllegalStateException 如果此registrar不再可变时。
     */
    @Override
    public <T> void registerService(Class<T> key, T service) {
        // The instance is wrapped with the same key so getProvider can return it through a
        // supplier.
        addProvider(key, new ConstantProvider(key, service));
    }

}
