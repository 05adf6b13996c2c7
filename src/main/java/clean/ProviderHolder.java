/*
 * ScopeMarker that keeps the Environment passed to its constructor.
 */
package clean;

/**
 * 持有一个 {@link Environment} 的类。
 */
public class ProviderHolder implements ScopeMarker {

    Environment provider;

    public ProviderHolder(Environment provider){
        this.provider = provider;
    }
}
