/*
 * Stores components through registerService on a ProviderServiceStore and reads them back; get
 * returns null when absent.
 */
package clean;

/**
 * {@link ComponentStore} 的默认绑定实现
 *
 */
public class ServiceLocator2 implements ComponentStore {
    private final ServiceStore store = new ProviderServiceStore();

    @Override
    public <T extends Component> T get(Class<T> cls) {
        return getOrDefault(cls, null);
    }

    @Override
    public <T extends Component> void put(Class<T> cls, T obj) {
        this.store.registerService(cls, obj);
    }

    /**
     * A lookup of a registered class locks it, so a later put for it throws IllegalStateException;
     * a miss leaves an empty entry that put can still fill.
     */
    public <T extends Component> T getOrDefault(final Class<T> cls, T defaultValue) {
        Supplier<T> provider = store.getProvider(cls);
        if (provider != null) {
            T t = provider.get();
            if (t != null) {
                return t;
            }
        }

        return defaultValue;
    }
}
