package clean;

/**
 * The self-update module: hands the product settings to the update SDK.
 */
public class NoxProvider extends BaseModuleProvider<INox> {
    public NoxProvider() {
        super(INox.class);
    }

    @Override
    public INox create(final Environment environment) {
        return new INox() {
            @Override
            public void init() {
                AdProvider product = environment.getStore().get(AdProvider.class);
                com.nox.UpdateChecker.init(environment.getConfig().getContext(), product.getProductId());
            }
        };
    }
}
