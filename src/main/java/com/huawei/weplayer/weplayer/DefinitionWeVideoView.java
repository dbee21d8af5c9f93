/*
 * Adds definition switching to the player view, using a map of definition names to URLs. The first
 * entry becomes the starting URL, and switching swaps the URL and reopens through retry at the
 * current position. Two static flags, shared by all instances, feed isCachingM3u8. The base class
 * checks that on errors and on completion, so it keeps retrying while an m3u8 cache is incomplete.
 */
package com.huawei.weplayer.weplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.huawei.weplayer.listener.DefinitionMediaPlayerControl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 支持多清晰度切换的播放器：清晰度名称 -> 地址，默认播放第一个。
 * 另记录当前播放的是否为m3u8缓存及其是否已缓存完成。
 */
public class DefinitionWeVideoView extends WeVideoView implements DefinitionMediaPlayerControl {

    /**
     * Static, so one value covers every instance. isCachingM3u8 is true only while isM3u8 is set
     * and isM3u8Downed is not.
     */
    private static boolean isM3u8;
    private static boolean isM3u8Downed;

    private LinkedHashMap<String, String> mDefinitionMap;
    private String mCurrentDefinition;

    public DefinitionWeVideoView(@NonNull Context context) {
        super(context);
    }

    public DefinitionWeVideoView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setIsM3u8(boolean m3u8) {
        isM3u8 = m3u8;
    }

    public static void setIsM3u8Downed(boolean downed) {
        isM3u8Downed = downed;
    }

    public static boolean getIsM3u8Downed() {
        return isM3u8Downed;
    }

    @Override
    protected boolean isCachingM3u8() {
        return isM3u8 && !isM3u8Downed;
    }

    /**
     * Keeps the caller's map as given, and insertion order picks the default. For SD->a then
     * HD->b, the current definition becomes SD and the URL becomes a. A null or empty map clears
     * the current definition but leaves the URL as it was. Nothing starts playing here; start is
     * still needed.
     */
    public void setDefinitionVideos(LinkedHashMap<String, String> videos) {
        mDefinitionMap = videos;
        mCurrentDefinition = null;
        if (videos != null && !videos.isEmpty()) {
            Map.Entry<String, String> first = videos.entrySet().iterator().next();
            mCurrentDefinition = first.getKey();
            setUrl(first.getValue());
        }
    }

    @Override
    public LinkedHashMap<String, String> getDefinitionData() {
        return mDefinitionMap;
    }

    /**
     * 切换到指定清晰度，从当前位置继续播放
     */
    @Override
    public void switchDefinition(String definition) {
        // Does nothing before a map is set, for the definition already playing, or for an unknown
        // name. Otherwise retry takes the old player's position (unless live or completed) and
        // reopens on the new URL.
        if (mDefinitionMap == null || definition.equals(mCurrentDefinition) || !mDefinitionMap.containsKey(definition)) {
            return;
        }
        mCurrentDefinition = definition;
        setUrl(mDefinitionMap.get(definition));
        retry();
    }
}
