package clean;

/**
 * 生产者,用于生产对应的目标对象
 */
public interface Supplier<T> {
    /**
     * 获取目标对象
     */
    T get();
}
