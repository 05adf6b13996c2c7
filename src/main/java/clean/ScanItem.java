package clean;

import java.io.FileFilter;
import java.util.List;
import java.util.Set;

/**
 * A folder (or a group of folders) of app cache found by AppCachePaths, with its files and size.
 */
public class ScanItem {
    public int level;
    public int groupId;
    public int itemType;
    public String absolutePath;
    public String normalizedPath;
    public boolean selected;
    public boolean isDir;
    public boolean recursive;
    public String label;
    public Set<String> filePaths;
    /** Which files of the folder count; null for all. */
    public FileFilter filter;
    public long totalSize;
    public List<ScanItem> children;
    public ScanItem parent;
}
