package clean;

/**
 * How long a result page waits before its delayed actions, from common_result_priority.prop.
 */
public class ResultDelayConfig {
    private static final ResultDelayConfig INSTANCE = new ResultDelayConfig();

    public static ResultDelayConfig getInstance() {
        return INSTANCE;
    }

    public long getDelayMillis() {
        return PropUtils.getLong(AppContext.getContext(), "common_result_priority.prop", "result_delay_millis", 5000L);
    }
}
