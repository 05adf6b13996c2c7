/*
 * Supplies values for the g interface. a() and b() read the position id and strategy from
 * OperationConfig, h() builds its result from two fixed names plus a(), and the other methods
 * return constants.
 */
package com.ads.operation;

import com.apusapps.cnlibs.ads.g;

class OperationAdConfig implements g {
    @Override
    public String a() {
        return OperationConfig.getAdPositionId();
    }

    @Override
    public String b() {
        return OperationConfig.getAdStrategy();
    }

    @Override
    public com.apusapps.cnlibs.ads.d.a_2 h() {
        return com.apusapps.cnlibs.ads.d.a("home_operation_icon",
                "icon_operation_ads").a(a());
    }

    @Override
    public String c() {
        return "home_operation_standard";
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int e() {
        return 0;
    }

    @Override
    public int f() {
        return 64;
    }

    @Override
    public boolean g() {
        return false;
    }
}
