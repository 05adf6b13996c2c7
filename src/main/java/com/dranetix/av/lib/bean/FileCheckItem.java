/*
 * Adds no members to CheckItem; it inherits checkKey and checkType unchanged.
 */
package com.dranetix.av.lib.bean;

public class FileCheckItem extends CheckItem {
}
