package clean;

/**
 * The trade SDK module: starts it after init and again when the home screen starts.
 */
public class AdotoRegisterProvider extends BaseModuleProvider<IAdotoRegister> {
    public AdotoRegisterProvider() {
        super(IAdotoRegister.class);
    }

    @Override
    public IAdotoRegister create(Environment environment) {
        return new IAdotoRegister() {
            @Override
            public void init() {
                org.adoto.xrg.XrgSdk.start();
            }

            @Override
            public void onMainActivityStart() {
                org.adoto.xrg.XrgAgent.start();
            }
        };
    }
}
