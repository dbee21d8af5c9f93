/*
 * Supplies the fixed sample playlist for the swipe player, whose page positions index straight
 * into the returned list, so list order is page order.
 */
package com.huawei.weplayer.doutest;

import com.huawei.base.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * DataUtil class
 */
public class DataUtil {

    /**
     * Builds a new mutable list of eight VideoBean entries on each call. Each entry has an empty
     * first argument, a Cover0.jpg image URL and an .mp4 video URL.
     */
    public static List<VideoBean> getWeshowList() {
        List<VideoBean> list = new ArrayList<>();
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/f7b9bcc6d7b26028cf1b7966067f7164/cover/Cover0.jpg",
                "http://media-cdn.example/da34ac28vodcq0000000000/276c56b95285890790256824893/dD2kRmdQ928A.mp4"));
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/b29ba74ddd1d0bfe8addf970df7dc485/cover/Cover0.jpg",
                "http://media-cdn.example/6b41bf45vodgzp0000000000/dac8ca1e5285890790296924677/todnV0eeKHsA.mp4"));
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/3065197a9a816786a5d81bf8aafcbcb2/cover/Cover0.jpg",
                "http://media-cdn.example/da34ac28vodcq0000000000/bcc80ab45285890790258633861/V5ejsaniKiAA.mp4"));
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/51a3641d7fcd7ebbc67718af49169ca9/cover/Cover0.jpg",
                "http://media-cdn.example/6b41bf45vodgzp0000000000/39757ef95285890790287866505/FzTycRu2hfMA.mp4"));
        // From here the four cover images repeat in the same order, so entries 0 and 4, 1 and 5, 2
        // and 6, and 3 and 7 share a cover while every video URL differs.
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/f7b9bcc6d7b26028cf1b7966067f7164/cover/Cover0.jpg",
                "http://media-cdn.example/6b41bf45vodgzp0000000000/675d404c5285890787530215345/GB46GFeRJpMA.mp4"));
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/b29ba74ddd1d0bfe8addf970df7dc485/cover/Cover0.jpg",
                "http://media-cdn.example/6b41bf45vodgzp0000000000/e841c40f5285890790293433292/XVKphk5r9i4A.mp4"));
        // The last two videos sit in the same asset folder as their cover image, unlike the first
        // six.
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/3065197a9a816786a5d81bf8aafcbcb2/cover/Cover0.jpg",
                "https://vod-cdn.example/asset/3065197a9a816786a5d81bf8aafcbcb2/77253c524b9dcb3d4cd4fc31be3f2ba5.mp4"));
        list.add(new VideoBean("",
                "https://vod-cdn.example/asset/51a3641d7fcd7ebbc67718af49169ca9/cover/Cover0.jpg",
                "https://vod-cdn.example/asset/51a3641d7fcd7ebbc67718af49169ca9/3d6fa339166ce8706c9d111d281f8baa.mp4"));
        return list;
    }

}
