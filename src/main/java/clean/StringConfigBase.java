package clean;

/**
 * A configuration entry known by its name.
 */
public class StringConfigBase {
    private final String name;

    public StringConfigBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
