package clean;

/**
 * Keys are Class objects. Plain services come back from getProvider wrapped in a supplier.
 */
public interface ServiceStore {

    /**
     * 注册一个服务供应商到注册表里
     * <p>参数</p>:
     * <li>{@code serviceKey}: [Class]标识服务的唯一 key。</li>
     * <li>{@code serviceProvider}: 注册到注册表里的供应商。</li>
     */
    <T> void registerProvider(Class<T> serviceKey, Supplier<? extends T> serviceProvider);

    /**
     * 注册一个具体的服务实例到 Provider 里
     */
    <T> void registerService(Class<T> serviceKey, T service);

    /**
     * 根据唯一的key获取一个服务的供应商。
     *
     */
    <T> Supplier<T> getProvider(Class<T> key);
}
