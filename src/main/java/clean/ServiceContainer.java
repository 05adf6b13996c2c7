/*
 * Environment implementation holding the init config, a policy and three registries it creates
 * itself: a factory registrar and a provider registrar, each with its own MapServiceStore, and a
 * component store. Setting the config also initializes AppContext from its fields.
 */
package clean;

/**
 * 服务容器
 * 目前包含 ：
 * 1. 版本号等必备的信息
 * 2. policy 管理Stage服务
 * 3. Factory 管理初始化提供的工厂服务
 * 4. Provider 管理组件提供的服务
 * 5. 本身绑定管理方式绑定具体的服务实例
 */
public class ServiceContainer implements Environment {

    private InitConfig config;

    /**
     * Created once per container; the getters below return these same instances every time.
     */
    private final FactoryRegistrar providerRegistry = new ProviderRegistryImpl();

    private final ComponentStore serviceLocator = new ServiceLocator2();

    private final ProviderRegistrar serviceRegistry = new ServiceRegistryImpl();

    private Policy interceptor;

    @Override
    public InitConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(InitConfig config) {
        this.config = config;
        // AppContext is fed from the same config, so a null config throws
        // NullPointerException here.
        AppContext.init(config.getApplication(), config.getVersionCode(), config.getVersionName(), config.isDebuggable(),
                config.getProcessName(), config.getSdkVersion(), config.getPid());
    }

    @Override
    public void setPolicy(Policy interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public boolean shouldRun(String processName, Stage stage, int key) {
        // With no policy set, every stage check answers false, so nothing runs until setPolicy is
        // called.
        return interceptor == null ? false : interceptor.shouldRun(processName, stage, key);
    }

    @Override
    public ProviderRegistrar getProviderRegistrar() {
        return serviceRegistry;
    }

    @Override
    public FactoryRegistrar getFactoryRegistrar() {
        return providerRegistry;
    }

    @Override
    public ComponentStore getStore() {
        return serviceLocator;
    }
}
