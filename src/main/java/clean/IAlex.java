package clean;

/**
 * Startup module, run in the INIT stage.
 */
public interface IAlex {
    void init();
}
