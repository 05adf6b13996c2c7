package clean;

/**
 * 组件环境接口
 */
public interface Environment {
    /**
     * 获取初始化配置
     */
    InitConfig getConfig();
    /**
     * 设置初始化配置
     */
    void setConfig(InitConfig config);

    /**
     * 设置执行策略
     */
    void setPolicy(Policy policy);

    /**
     * 策略执行
     */
    boolean shouldRun(String name, Stage caller, int runStage);

    /**
     * 提供者注册器
     */
    ProviderRegistrar getProviderRegistrar();

    /**
     * 工厂注册器
     */
    FactoryRegistrar getFactoryRegistrar();

    /**
     * 数据容器
     */
    ComponentStore getStore();
}
