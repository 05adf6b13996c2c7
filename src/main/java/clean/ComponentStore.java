package clean;

/**
 * 接口数据存储
 */
public interface ComponentStore {

    <T extends Component> T get(Class<T> type);

    <T extends Component> void put(Class<T> type, T component);

}
