package clean;

/**
 * A module binding: registers the module's supplier under its type, and runs in the main process
 * (priority bit 1, see DefaultPolicy) unless a subclass says otherwise.
 */
public abstract class BaseModuleProvider<T> implements Provider<T> {
    private final Class<T> type;

    protected BaseModuleProvider(Class<T> type) {
        this.type = type;
    }

    @Override
    public void register(FactoryRegistrar registrar, Supplier<T> supplier) {
        registrar.register(type, supplier);
    }

    @Override
    public int getPriority(Stage stage) {
        return 1;
    }

    @Override
    public Class<T> getType() {
        return type;
    }
}
