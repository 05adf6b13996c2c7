package clean;

/**
 * The statistics module binding.
 */
public class StatsProvider extends BaseModuleProvider<StatsComponent> {
    public StatsProvider() {
        super(StatsComponent.class);
    }

    @Override
    public StatsComponent create(Environment environment) {
        return new StatsComponent() {
        };
    }
}
