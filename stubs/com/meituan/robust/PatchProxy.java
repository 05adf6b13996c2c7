// Stand-in for the Robust hot-patch SDK (com.meituan.robust). Hot-patching stays off: every call
// answers "not supported", so each method runs its own body.
package com.meituan.robust;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return new PatchProxyResult();
    }

    public static boolean isSupport(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return false;
    }

    public static Object accessDispatch(Object[] args, Object target, ChangeQuickRedirect redirect, boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        return null;
    }
}
