package clean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 一个服务注册表内部实现来存储服务的供应商，而不是具体的对象。
 * <p></p>
 * 这个实现使用了一个有状态的方法。最初，Registry 是 [INIT] 状态，新的供应商
 * 被注册。一旦从 Registry 获取了一个provider，它就从<b>[INIT]</b>状态更改<b>STARTED</b>状态，
 * 并且在 Registry 的使用期间保持此状态。
 * 
 */

public class MapServiceStore implements ServiceStore {

    /**
     * One state covers the whole store. The first getProvider call moves it to STARTED, and from
     * then on every register call throws IllegalStateException.
     */
    public enum RegistryState {
        INIT,
        STARTED
    }

    /**
     * 缓存等待这些服务实例的供应商。
     */
    private final Map<Class<?>, Supplier> providers = new HashMap<>(16, 0.5F);
    /**
     * Registry的状态。
     */
    private AtomicReference<RegistryState> state = new AtomicReference<>(RegistryState.INIT);

    /**
     * The map starts with capacity 16 and load factor 0.5, so the table grows when the ninth key
     * is added.
     */
    MapServiceStore() {

    }

    private void checkMutable() {
        if (state.get() != RegistryState.INIT) {
            throw new IllegalStateException("Cannot add provide to service registry as it is no longer mutable");
        }
    }

    private void markStarted() {
        // compareAndSet makes the move one-way: repeated lookups leave STARTED as it is, and
        // nothing returns to INIT.
        state.compareAndSet(RegistryState.INIT, RegistryState.STARTED);
    }

    /**
     * 从 Registry 注册表中获取一个 {@link Supplier} 供应商。
     * <p></p>
     * 注意：在调用此方法后，此 Registry 将不再可变
     *
     * @param <T> 供应商的类型
     * @param serviceKey 标识 {@link Supplier} 的唯一key
     */
    @Override
    public <T> Supplier<T> getProvider(final Class<T> serviceKey) {
        // Even a miss that returns null freezes the store.
        markStarted();
        //noinspection unchecked
        return this.providers.get(serviceKey);
    }

    /**
     * 在这个注册表中注册一个新的提供者，如果有一个相同名称的服务之前注册，它会抛出一个异常。
     *
     * @param <T> 供应商的类型
     * @param serviceKey 识别注册表的唯一key
     * @param serviceProvider 要注册的服务提供者
     * @throws UnsupportedOperationException 重复注册时。
     * @throws IllegalStateException 如果此registrar不再可变时。
     */
    @Override
    public <T> void registerProvider(final Class<T> serviceKey,
                                     final Supplier<? extends T> serviceProvider) {
        // Mutability is checked first, so after the store starts even a new key throws
        // IllegalStateException, not a duplicate error.
        checkMutable();

        // A repeated key throws and keeps the first supplier.
        final Supplier previousProvider = this.providers.get(serviceKey);
        if (previousProvider != null) {
            throw new UnsupportedOperationException(
                    String.format("Object '%s' has been register by '%s'.",
                            serviceKey, previousProvider));
        }

        this.providers.put(serviceKey, serviceProvider);
    }

    /**
     * 用这个注册表注册一个新的服务，如果有一个相同名称的服务之前注册，它会抛出一个异常。
     *
     * @param <T> 服务的类型
     * @param serviceKey 服务的唯一key
     * @param service 服务对象
     * @throws UnsupportedOperationException 重复注册时。
     * @throws IllegalStateException 如果此registrar不再可变时。
     */
    @Override
    public <T> void registerService(final Class<T> serviceKey,
                                    final T service) {
        checkMutable();

        final Supplier previousProvider = this.providers.get(serviceKey);
        if (previousProvider != null) {
            throw new UnsupportedOperationException(
                    String.format("Service '%s' has been register by '%s'.",
                            serviceKey, previousProvider));
        }

        // The instance is stored as a ConstantProvider, so lookups return a supplier for both
        // kinds of registration.
        this.providers.put(serviceKey, new ConstantProvider<>(
                serviceKey, service));
    }
}
