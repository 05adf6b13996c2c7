/*
 * A mutable tree node that holds scan and display fields along with parent and children links.
 * Nothing here keeps those two links consistent, so code that builds the tree must set both.
 */
package com.dranetix.av.lib.bean;

import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.Set;

public class ScanNode {
    public String path;

    public String type;

    public String signature = null;

    public String packageName = null;

    public String label;

    public long size = 0;

    public int count = 0;

    public String virusName = null;

    public boolean isThreat = false;

    public int level = 0;

    /**
     * Null until assigned, so callers must check it before iterating; a leaf may hold null rather
     * than an empty list.
     */
    public List<ScanNode> children = null;

    public ScanNode parent = null;

    public boolean isVisible = true;

    public boolean isEnabled = true;

    public boolean selected;

    public boolean isScanned = false;

    public Drawable icon;

    public String note;

    /**
     * Null until assigned, like children.
     */
    public Set<String> names = null;

    // 摘要
    public String summary = null;

    // 威胁描述
    public String description = null;

    // 扫描引擎
    public String engine = null;

    // 扫描时间戳
    public long scanTime = -1;

    // 是否是系统应用
    public boolean isSystem = false;

    // 额外标志
    public int flags = 0;

    public String hash;

    // 是否是最上层节点
    public boolean isRoot = false;

}
