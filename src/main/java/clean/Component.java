package clean;

/**
 * 组件基本单元
 * 组件接口数据
 */
public interface Component<T extends Component> {
    /**
     * 返回组件接口类型
     */
    Class<T> getType();
}
