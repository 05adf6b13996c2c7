/*
 * Groups a list of scan nodes with a set of name strings. Both collections start empty, and the
 * set drops duplicates.
 */
package com.dranetix.av.lib.bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 扫描实体 批量数据
 *
 */

public class ScanBatch {

    public List<ScanNode> items = new ArrayList<>();

    public Set<String> uniqueNames = new HashSet<>();
}
