/*
 * Forwards supplier registrations to its own MapServiceStore; registering the same class twice
 * throws UnsupportedOperationException.
 */
package clean;

/**
 * 一个{@link ProviderRegistrar}的实现，通过一个内部持有的 {@link ServiceStore} 服务注册表。
 *
 */

public class ServiceRegistryImpl implements ProviderRegistrar {

    private final ServiceStore store = new MapServiceStore();

    /**
     * 注意：同一个类型只能注册一次，重复注册会抛出异常。
     */
    @Override
    public <T> void register(Class<T> cls, Supplier<? extends T> supplier) {
        this.store.registerProvider(cls, supplier);
    }
}
