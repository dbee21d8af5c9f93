/*
 * Stand-in for the EasyNavigationBar library (Anim): the animation a tab icon plays when it is
 * selected, written from this project's callers.
 */
package com.next.easynavigation.constant;

public enum Anim {
    ZoomIn
}
