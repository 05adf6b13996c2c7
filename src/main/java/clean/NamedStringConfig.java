/*
 * A StringConfigBase that only passes its name to the base constructor.
 */
package clean;

public class NamedStringConfig extends StringConfigBase {
    public NamedStringConfig(String name) {
        super(name);
    }
}
