/*
 * Stand-in for the ijkplayer library (IjkMediaPlayer, of the fork with the five-argument
 * constructor and setDynamicBuffer): no decoder or renderer is rebuilt. It runs the player's
 * states and calls the listeners on the main looper, so the players' own code runs. Duration
 * and picture size come from android.media.MediaMetadataRetriever when it can read the source
 * (0 when it can't, as for a live stream); the position advances with the clock (times the
 * speed) while playing, and completion (or a loop) comes when it reaches a known duration. A
 * local file that does not exist is reported through onError. Calls made in a state that does
 * not allow them are ignored. Written from this project's callers.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

/**
 * Plays no media: it keeps a state machine and a clock-driven position. Every listener callback
 * comes from a message posted to a main-looper handler, so none fires inside the call that caused
 * it. It never sends MEDIA_INFO_BUFFERING_START or MEDIA_INFO_BUFFERING_END, which the library
 * reports while its native player rebuffers.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_PLAYER = 4;
    private static final int MEDIA_ERROR_IO = -1004;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, END }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.IDLE;
    private String dataSource;
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private long position;
    /** Clock (uptime) at which the position was last taken while playing. */
    private long playingSince;
    private float speed = 1f;
    private boolean looping;
    private boolean renderingStarted;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            if (looping) {
                position = 0;
                playingSince = SystemClock.uptimeMillis();
                scheduleCompletion();
                return;
            }
            position = duration;
            state = State.COMPLETED;
            if (onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
        }
    };

    public IjkMediaPlayer() {
    }

    /** The fork's extra arguments tune its native side; the stand-in has none. */
    public IjkMediaPlayer(Context context, String arg1, String arg2, boolean flag1, boolean flag2) {
    }

    /** Native log level; there is no native side to tell. */
    public static void native_setLogLevel(int level) {
    }

    /** Decoder and demuxer options; the stand-in has neither to tune. */
    public void setOption(int category, String name, long value) {
    }

    public void setOption(int category, String name, String value) {
    }

    public void setDynamicBuffer(boolean enable) {
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (path == null) throw new IOException("no data source");
        if (state != State.IDLE) return;
        dataSource = path;
        state = State.INITIALIZED;
    }

    @Override
    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) return;
        state = State.PREPARING;
        final String source = dataSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING || source != dataSource) return;
                String file = source.startsWith("file://") ? source.substring(7) : source;
                if (file.startsWith("/") && !new File(file).exists()) {
                    state = State.IDLE;
                    if (onErrorListener != null) onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_IO, 0);
                    return;
                }
                readMetadata(source, file);
                position = 0;
                renderingStarted = false;
                state = State.PREPARED;
                if (videoWidth > 0 && videoHeight > 0 && onVideoSizeChangedListener != null) {
                    // The sample aspect ratio is always reported as 1:1 here, whereas the library
                    // passes the stream's own ratio.
                    onVideoSizeChangedListener.onVideoSizeChanged(IjkMediaPlayer.this, videoWidth, videoHeight, 1, 1);
                }
                if (onPreparedListener != null) onPreparedListener.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    /** Sets duration and picture size; 0 for what can't be read. */
    private void readMetadata(String source, String file) {
        duration = 0;
        videoWidth = 0;
        videoHeight = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                retriever.setDataSource(source, new HashMap<String, String>());
            } else {
                retriever.setDataSource(file);
            }
            duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            videoWidth = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            videoHeight = (int) parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // Not readable: duration and size stay unknown.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() {
        if (state == State.COMPLETED) position = 0;
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) return;
        state = State.STARTED;
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!renderingStarted) {
            renderingStarted = true;
            // The library reports rendering start when its first video frame is drawn. Here it
            // arrives one message after the first start following prepare, even for a source with
            // no picture.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == State.STARTED && onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            position = getCurrentPosition();
            state = State.PAUSED;
            handler.removeCallbacks(complete);
        }
    }

    @Override
    public void seekTo(long msec) {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) return;
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        if (state == State.COMPLETED && position < duration) state = State.PAUSED;
        if (state == State.STARTED) {
            playingSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
        // Seek completion arrives one message later, with the position already moved. The library
        // reports it when its native seek finishes.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekCompleteListener != null && state != State.END) onSeekCompleteListener.onSeekComplete(IjkMediaPlayer.this);
            }
        });
    }

    /**
     * Speed here only rescales the clock that advances the position and the completion timer. The
     * library hands it to its native player, which changes the playback rate.
     */
    public void setSpeed(float speed) {
        if (speed <= 0) return;
        if (state == State.STARTED) {
            position = getCurrentPosition();
            playingSince = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == State.STARTED) scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(complete);
        if (duration > 0) handler.postDelayed(complete, (long) Math.ceil(Math.max(0, duration - position) / speed));
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    /**
     * Derived from uptime rather than from a decoder: a position of 1000 with 2000 ms elapsed
     * since playingSince at speed 1.5 gives 4000, capped at a known duration.
     */
    @Override
    public long getCurrentPosition() {
        if (state != State.STARTED) return position;
        long now = position + (long) ((SystemClock.uptimeMillis() - playingSince) * speed);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /** Audio buffered ahead of the position, in ms: the stand-in buffers nothing. */
    public long getAudioCachedDuration() {
        return 0;
    }

    @Override
    public void stop() {
        if (state == State.STARTED) position = getCurrentPosition();
        handler.removeCallbacks(complete);
        if (state != State.IDLE && state != State.END) state = State.STOPPED;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        state = State.IDLE;
        dataSource = null;
        duration = 0;
        position = 0;
        videoWidth = 0;
        videoHeight = 0;
    }

    @Override
    public void release() {
        reset();
        state = State.END;
        onPreparedListener = null;
        onCompletionListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    /** Accepted; nothing is drawn. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /** Accepted; nothing is drawn. */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /** Nothing is buffered, so no progress is ever reported. */
    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }
}
