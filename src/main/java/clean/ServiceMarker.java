package clean;

/**
 * 标记接口。
 */
public interface ServiceMarker {
}
