package clean;

/**
 * The cloud config module: LaunchAction hands the update endpoints of the registered LibraryBase
 * to the cloud config library.
 */
public class ICloudProvider extends BaseModuleProvider<ICloud> {
    public ICloudProvider() {
        super(ICloud.class);
    }

    @Override
    public ICloud create(final Environment environment) {
        return new ICloud() {
            @Override
            public void init() {
                new LaunchAction(environment).onFinish();
            }
        };
    }
}
