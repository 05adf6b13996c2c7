package clean;

/**
 * The cloud config module: hands the update endpoints of the registered LibraryBase to the cloud
 * config library.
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
                LibraryBase library = environment.getStore().get(LibraryBase.class);
                org.cloud.library.CloudConfig.init(environment.getConfig().getContext(), library.getConfigUpdateUrl(), library.getFileUpdateUrl());
            }
        };
    }
}
