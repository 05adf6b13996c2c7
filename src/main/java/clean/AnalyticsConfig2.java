/*
 * Supplies the reporter settings class that CleanInitializer names through its AnalyticsTarget
 * registration. Methods b, c and d return fixed endpoint strings. Methods a, e, f, g and h first
 * offer the call to PatchProxy and, when it is not handled there, return the superclass result
 * unchanged. No state is kept apart from the static redirect field.
 */
package clean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AnalyticsConfig2 extends org.alex.analytics.b {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AnalyticsConfig2() {
    }

    /**
     * When PatchProxy reports isSupported, its value is cast and returned and super.a() never
     * runs; e, f, g and h follow the same shape with their own return types.
     */
    public String a() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17669, new Class[0], String.class);
        return result.isSupported ? (String)result.result : super.a();
    }

    public String b() {
        return "https://s.app.example/v5/r/w";
    }

    public String c() {
        return "https://sbiz.app.example/v5/s/w";
    }

    public String d() {
        return "https://sbiz.app.example/v1/simple/";
    }

    public String e() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17671, new Class[0], String.class);
        return result.isSupported ? (String)result.result : super.e();
    }

    public String f() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17672, new Class[0], String.class);
        return result.isSupported ? (String)result.result : super.f();
    }

    public List<String> g() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17673, new Class[0], List.class);
        return result.isSupported ? (List)result.result : super.g();
    }

    public String h() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17674, new Class[0], String.class);
        return result.isSupported ? (String)result.result : super.h();
    }
}
