/*
 * Mutable holder pairing a public int index with a public boolean flag.
 */
package clean;

public class IndexFlag {
    public boolean flag;
    public int index;

    public IndexFlag(int index, boolean flag) {
        this.flag = flag;
        this.index = index;
    }
}
