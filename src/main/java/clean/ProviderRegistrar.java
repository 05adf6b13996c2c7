package clean;

/**
 * 对象提供者注册类接口
 */
public interface ProviderRegistrar {
    <T> void register(Class<T> type, Supplier<? extends T> supplier);
}
