/*
 * Adds a skip-to-next command to the shared media player control contract.
 */
package com.huawei.weplayer.ad;

import com.huawei.weplayer.listener.MediaPlayerControl;

/**
 * @ClassName: ListMediaPlayerControl
 * @Description: 控制接口
 */

public interface ListMediaPlayerControl extends MediaPlayerControl {
    void skipToNext();
}
