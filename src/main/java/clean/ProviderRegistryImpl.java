/*
 * Forwards each factory registration to a MapServiceStore it owns, so registering the same class
 * twice throws UnsupportedOperationException.
 */
package clean;

/**
 * 一个FactoryRegistrar的实现，通过一个内部持有的ServiceStore服务注册表。
 *
 */
public class ProviderRegistryImpl implements FactoryRegistrar {

    /**
     * 占位用的标记对象，未被使用。
     */
    private final ServiceMarker marker = new NoOpMarker();

    private final ServiceStore store = new MapServiceStore();

    /**
     * 注意：每个类型Class只能注册一次，重复注册会抛出异常。
     */
    @Override
    public <T> void register(Class<T> cls, Supplier<? extends T> factory) {
        store.registerProvider(cls, factory);
    }
}
