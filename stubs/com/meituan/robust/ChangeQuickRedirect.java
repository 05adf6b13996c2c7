// Stand-in for the Robust hot-patch SDK (com.meituan.robust), which no registry serves.
// A patch would implement this; the app never installs one, so every field stays null.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
