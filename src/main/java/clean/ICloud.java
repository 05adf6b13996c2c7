package clean;

/**
 * Startup module, run in the INIT stage.
 */
public interface ICloud {
    void init();
}
