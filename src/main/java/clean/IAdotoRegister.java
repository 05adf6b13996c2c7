package clean;

/**
 * Startup module of the trade SDK: init in the INIT stage, onMainActivityStart in the HOME stage.
 */
public interface IAdotoRegister {
    void init();

    void onMainActivityStart();
}
