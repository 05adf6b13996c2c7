package clean;

/**
 * A stored antivirus verdict (AvInfo.toRecordQ / fromRecord). AvRecordR, AvRecordT and AvRecordW
 * share this layout.
 */
public class AvRecordQ {
    /** cache key */
    public String b;
    /** title */
    public String c;
    /** source name */
    public String d;
    /** path, encoded with PathCodec */
    public String e;
    public long f;
    /** package name */
    public String g;
    /** signature hash */
    public String h;
    /** extra info */
    public String i;
    /** app label */
    public String j;
    public int k;
    /** version name */
    public String l;
    /** system app, 1 or 0 */
    public int m;
    /** installed, 1 or 0 */
    public int n;
    /** first install time */
    public long o;
    /** last update time */
    public long p;
    /** virus name */
    public String q;
    /** virus level */
    public int r;
    /** tags, comma-joined */
    public String u;
    /** category */
    public String v;
    /** scan type */
    public int w;
    /** risk level */
    public int x;
    /** enabled, 1 or 0 */
    public int y;
    /** checked, 1 or 0 */
    public int z;
    /** scan engine */
    public String A;
    /** scan version */
    public String B;
    /** scan time */
    public long C;
    /** remark */
    public String D;
}
