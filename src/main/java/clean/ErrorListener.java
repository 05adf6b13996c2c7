package clean;

/**
 * 错误处理监听器
 */
public interface ErrorListener {
    /**
     * 错误处理方法
     */
    void onError();
}
