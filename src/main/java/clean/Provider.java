package clean;

/**
 * 对象提供者接口
 */
public interface Provider<T> {
    /**
     * 向注册器注册
     */
    void register(FactoryRegistrar mRegistrar, Supplier<T> mSupplier);

    /**
     * 创建对象实例
     */
    T create(Environment environment);

    /**
     * 优先级获取接口
     */
    int getPriority(Stage stage);

    /**
     * 类型获取接口
     */
    Class<T> getType();
}
