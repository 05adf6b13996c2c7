/*
 * Startup phases, each tagged with a code from 1 to 3; DefaultPolicy ignores the caller stage.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 组件运行时寿命,分为APPLICATION_CREATE,ATTACH_BASE_CONTEXT,MAIN_ACTIVITY_START
 */
public enum Stage {
    APPLICATION_CREATE(1),
    ATTACH_BASE_CONTEXT(2),
    MAIN_ACTIVITY_START(3);
    public static ChangeQuickRedirect changeQuickRedirect;

    int code;
    private Stage(int code) {
        this.code = code;
    }
}
