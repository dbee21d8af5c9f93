/*
 * Stand-in for the ZLoadingDialog library (Z_TYPE): the loading animation kind, written from
 * this project's callers.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    LEAF_ROTATE
}
