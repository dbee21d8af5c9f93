/*
 * Adds definition switching to the player-control contract and returns the choices as a
 * LinkedHashMap, which keeps insertion order.
 */
package com.huawei.weplayer.listener;

import java.util.LinkedHashMap;

/**
 * 支持清晰度切换的播放器接口
 */
public interface DefinitionMediaPlayerControl extends MediaPlayerControl {

    void switchDefinition(String definition);

    LinkedHashMap<String, String> getDefinitionData();
}
