package clean;

/**
 * A statistics event: its id and type.
 */
public class StatInfo {
    private final String id;
    private final int type;

    public StatInfo(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
