/*
 * Looks up, looks up with an InitConfig, or creates instances by type.
 */
package clean;

public interface Resolver {

    <T> T get(Class<? extends T> type);

    <T> T getWithConfig(Class<? extends T> type, InitConfig config);

    <T> T create(Class<? extends T> type);
}
