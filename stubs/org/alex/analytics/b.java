// Stand-in for the analytics SDK's obfuscated reporter config (org.alex.analytics.b), which no
// registry serves. Subclasses name the upload endpoints; the defaults are empty.
package org.alex.analytics;

import java.util.Collections;
import java.util.List;

public abstract class b {
    public String a() {
        return "";
    }

    public String b() {
        return "";
    }

    public String c() {
        return "";
    }

    public String d() {
        return "";
    }

    public String e() {
        return "";
    }

    public String f() {
        return "";
    }

    public List<String> g() {
        return Collections.emptyList();
    }

    public String h() {
        return "";
    }
}
