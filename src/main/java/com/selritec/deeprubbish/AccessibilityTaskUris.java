package com.selritec.deeprubbish;

import android.net.Uri;

/**
 * Content URIs under one authority. Each path names one command, so callers and the provider must
 * agree on these exact path strings.
 */
public class AccessibilityTaskUris {
    //停止卸载任务
    public static final Uri stopUri=Uri.parse("content://com.apus.accessibility.task/stop");
    //卸载APP
    public static final Uri uninstallUri=Uri.parse("content://com.apus.accessibility.task/uninstall");
    //清空
    public static final Uri emptyRepertoryUri=Uri.parse("content://com.apus.accessibility.task/emptyRepertory");
    //判断是否可卸载
    public static final Uri hasCmdsUri = Uri.parse("content://com.apus.accessibility.task/hascmds");
    //判断是否显示弹窗卸载
    public static final Uri getCmdShowFlagUri = Uri.parse("content://com.apus.accessibility.task/getCmdShowFlag");
    //判断是否开启服务
    public static final Uri isGuideUri = Uri.parse("content://com.apus.accessibility.task/isGuide");
    //设置为不活跃
    public static final Uri setInactiveUri = Uri.parse("content://com.apus.accessibility.task/setInactive");
}
