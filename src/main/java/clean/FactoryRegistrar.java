package clean;

/**
 * 工厂注册类接口
 */
public interface FactoryRegistrar {
    <T> void register(Class<T> type, Supplier<? extends T> supplier);
}
