package clean;

/**
 * 基本运行单元
 */
public interface Action {
    /**
     * 运行Action
     */
    void run();
}
