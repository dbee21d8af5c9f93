/*
 * Stand-in for the PeriodicReportDate of the forked ijkplayer's DataReporting package, written
 * from this project's callers: it keeps the URL now playing, the subject of the player's
 * periodic reports. Those reports went to the fork's own service, which is not rebuilt, so none
 * is sent.
 */
package tv.danmaku.ijk.media.player.DataReporting;

public class PeriodicReportDate {
    private static volatile String playUrl;

    public static void setPlayUrl(String url) {
        playUrl = url;
    }
}
