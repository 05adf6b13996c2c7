package clean;

/**
 * Told of each file AppCachePaths counts.
 */
public interface ScanCallback {
    void onFileFound(String path, long size, int level, int groupId, int flags);
}
