package clean;

/**
 * Startup module of the crash SDK, run in the INSTALL stage.
 */
public interface HeraCrashSdk {
    void installHeraCrashSdk();
}
