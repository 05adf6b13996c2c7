package clean;

/**
 * Creates its value once, on the first get. A value set beforehand is handed out as is, so a
 * subclass whose create throws (ConstantProvider) is never asked to create.
 */
public abstract class LazyProvider<T> implements Supplier<T> {
    private final Class<T> type;
    private boolean hasValue;
    private T value;

    public LazyProvider(Class<T> type) {
        this.type = type;
    }

    public abstract T create();

    public synchronized void setValue(T value) {
        this.value = value;
        this.hasValue = true;
    }

    @Override
    public synchronized T get() {
        if (!hasValue) {
            setValue(create());
        }
        return value;
    }

    @Override
    public String toString() {
        return "LazyProvider(" + type.getName() + ")";
    }
}
