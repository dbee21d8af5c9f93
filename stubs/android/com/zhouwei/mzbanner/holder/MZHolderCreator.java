/*
 * Stand-in for the MZBannerView library (MZHolderCreator): makes a holder per banner page,
 * written from this project's callers.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
