package clean;

/**
 * Startup module, run in the INIT stage.
 */
public interface INox {
    void init();
}
