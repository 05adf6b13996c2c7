/*
 * LoggingService implementation with no members beyond an empty constructor.
 */
package clean;

/**
 * 不做任何事情的模块
 *
 */
public class NoOpModule implements LoggingService {

    public NoOpModule() {

    }
}
