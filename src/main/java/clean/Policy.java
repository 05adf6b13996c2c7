/*
 * Decides whether a named unit runs, given a caller stage and runStage flags.
 */
package clean;

public interface Policy {

    boolean shouldRun(String name, Stage caller, int runStage);
}
