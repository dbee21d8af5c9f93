/*
 * Page events that the pager layout reports: first layout done, a page released and a page
 * selected.
 */
package com.huawei.weplayer.doutest;

public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放
     */
    void onPageRelease(boolean isNext,int position);

    /**
     * 选中
     */
    void onPageSelected(int position, boolean isBottom);
}
