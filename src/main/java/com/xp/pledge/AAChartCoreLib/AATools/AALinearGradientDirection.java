package com.xp.pledge.AAChartCoreLib.AATools;

/**
 * Direction of a linear gradient: four edges, then four corners.
 */
public enum AALinearGradientDirection {
    /// 四个基本方向
    ToTop,    // 从下到上，从底部到顶部
    ToBottom, // 从上到下，从顶部到底部
    ToLeft,   // 从右到左，从右到左部
    ToRight,  // 从左到右，从左到右部

    /// 四个辅助方向
    ToTopLeft,     // 左上角
    ToTopRight,    // 右上角
    ToBottomLeft,  // 左下角
    ToBottomRight, // 右下角
}
