/*
 * execute opens the socket and an accept thread, which hands each connection to its own daemon
 * thread running handle. handle checks the method and path, waits for the file, then serve writes
 * the headers and streams the bytes. createLocalHttpUrl builds URLs from the open socket, so it
 * must be called after execute; before that, or after finish, it returns the path unchanged. The
 * decrypting flag set by encrypt and decrypt is read by serve on each request, so a switch only
 * affects responses served after it.
 */
package com.lordaren.m3u8Cache.server;

import android.net.Uri;
import android.util.Log;

import com.lordaren.m3u8Cache.M3U8Cache;
import com.lordaren.m3u8Cache.M3U8CacheConfig;
import com.lordaren.m3u8Cache.utils.MUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small HTTP server on the loopback interface that serves the files M3U8Cache stored, so the player
 * can play a cached playlist by URL. Only files below the cache's save dir are served. A segment
 * that is not stored yet is waited for, since playback may start while caching goes on.
 * In decrypt mode (the default) files stored with an encrypt key are served decoded; in encrypt mode
 * they are served as stored.
 */
public class EncryptM3U8Server {
    private static final String TAG = "EncryptM3U8Server";
    /**
     * Matches only the single form "bytes=start-" or "bytes=start-end". Any other Range value,
     * such as the suffix form "bytes=-500", is ignored and the whole file is sent with 200.
     */
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    /**
     * A missing file is polled every 200 ms for up to this long before the request gets a 404.
     */
    private static final long WAIT_FOR_FILE_MS = 30000;
    private volatile ServerSocket serverSocket;
    private volatile boolean decrypting = true;

    /**
     * Opens the server on a free port and starts accepting in the background.
     */
    public void execute() {
        try {
            // Port 0 lets the system pick a free port, with a backlog of 16. Binding to the
            // loopback address keeps the server reachable only from this device.
            final ServerSocket socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
            serverSocket = socket;
            Thread accept = new Thread(new Runnable() {
                @Override
                public void run() {
                    // finish closes the socket, which makes accept throw; the exception is
                    // swallowed and this check then ends the loop.
                    while (!socket.isClosed()) {
                        try {
                            final Socket client = socket.accept();
                            // Each client gets its own thread, so one request waiting for a
                            // segment does not stall the others.
                            Thread worker = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    handle(client);
                                }
                            }, TAG + "-client");
                            worker.setDaemon(true);
                            worker.start();
                        } catch (IOException e) {
                            // closed by finish()
                        }
                    }
                }
            }, TAG);
            accept.setDaemon(true);
            accept.start();
        } catch (IOException e) {
            Log.e(TAG, "cannot open server", e);
        }
    }

    /**
     * Local URL under which this server serves the given file.
     */
    public String createLocalHttpUrl(String localPath) {
        // The volatile field is read once into a local, so a concurrent finish cannot null it
        // between the check and its use.
        ServerSocket socket = serverSocket;
        if (socket == null) {
            return localPath;
        }
        // "/" is left unencoded so the path keeps its separators; handle reverses this with
        // Uri.decode.
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort()
                + Uri.encode(localPath, "/");
    }

    public void encrypt() {
        decrypting = false;
    }

    public void decrypt() {
        decrypting = true;
    }

    public void finish() {
        ServerSocket socket = serverSocket;
        // The field is cleared before closing so that createLocalHttpUrl falls back to the plain
        // path right away.
        serverSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(Socket client) {
        // try-with-resources closes the socket after a single request, which matches the
        // "Connection: close" sent in every reply.
        try (Socket s = client) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), Charset.forName("UTF-8")));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            String header;
            // Headers are read up to the blank line that ends them. If several Range headers are
            // sent, the last one wins; substring(6) drops the "range:" prefix.
            while ((header = reader.readLine()) != null && !header.isEmpty()) {
                if (header.toLowerCase(Locale.US).startsWith("range:")) {
                    range = header.substring(6).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                writeStatus(out, "405 Method Not Allowed");
                return;
            }
            // The query string is dropped, and what remains is taken as an absolute file path.
            String path = Uri.decode(parts[1].split("\\?")[0]);
            File file = new File(path);
            String saveDir = M3U8CacheConfig.getSaveDir();
            // Canonical paths resolve ".." and symlinks before the check. Appending the separator
            // rejects the save dir itself and siblings that share its prefix, such as
            // ".../m3u8Cache2" next to ".../m3u8Cache".
            if (saveDir == null || !file.getCanonicalPath().startsWith(new File(saveDir).getCanonicalPath() + File.separator)) {
                writeStatus(out, "403 Forbidden");
                return;
            }
            long waitUntil = System.currentTimeMillis() + WAIT_FOR_FILE_MS;
            while (!file.isFile() && System.currentTimeMillis() < waitUntil) {
                // If the thread is interrupted, sleep throws; the outer catch logs that and the
                // socket is closed.
                Thread.sleep(200);
            }
            if (!file.isFile()) {
                writeStatus(out, "404 Not Found");
                return;
            }
            serve(out, file, range, "HEAD".equals(parts[0]));
        } catch (Exception e) {
            Log.d(TAG, "request failed: " + e);
        }
    }

    private void serve(OutputStream out, File file, String range, boolean headOnly) throws IOException {
        // The length is read once, so bytes added to the file during the response are not sent.
        long length = file.length();
        long start = 0;
        // For an empty file end is -1. The 416 check below lets this through, and a 200 with
        // Content-Length 0 is sent.
        long end = length - 1;
        boolean partial = false;
        if (range != null) {
            Matcher m = RANGE.matcher(range);
            if (m.matches()) {
                start = Long.parseLong(m.group(1));
                if (!m.group(2).isEmpty()) {
                    // The end is clamped to the last byte. For a 1000-byte file, "bytes=100-5000"
                    // gives start 100 and end 999, so Content-Length is 900 and Content-Range is
                    // "bytes 100-999/1000".
                    end = Math.min(end, Long.parseLong(m.group(2)));
                }
                partial = true;
            }
        }
        if (start > end && length > 0) {
            writeStatus(out, "416 Range Not Satisfiable");
            return;
        }
        // The content type is chosen by file extension only; every file that is not a playlist is
        // labelled as an MPEG-TS segment.
        boolean playlist = file.getName().endsWith(".m3u8");
        StringBuilder head = new StringBuilder();
        head.append("HTTP/1.1 ").append(partial ? "206 Partial Content" : "200 OK").append("\r\n")
                .append("Content-Type: ").append(playlist ? "application/vnd.apple.mpegurl" : "video/mp2t").append("\r\n")
                .append("Content-Length: ").append(end - start + 1).append("\r\n")
                .append("Accept-Ranges: bytes\r\n");
        if (partial) {
            head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(Charset.forName("UTF-8")));
        if (headOnly) {
            out.flush();
            return;
        }
        // The local playlist is stored plain; the other files carry the key when one is set.
        byte[] key = playlist || !decrypting ? new byte[0]
                : M3U8Cache.getInstance().getEncryptKey().getBytes(Charset.forName("UTF-8"));
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(start);
            byte[] buf = new byte[16 * 1024];
            long pos = start;
            while (pos <= end) {
                // The read never goes past end, and the int cast holds because the value is at
                // most buf.length.
                int n = in.read(buf, 0, (int) Math.min(buf.length, end - pos + 1));
                if (n == -1) {
                    break;
                }
                // pos is the file offset of buf[0], so the key stays aligned when the response
                // starts mid-file. With a 4-byte key and start 6, the first byte sent is XORed
                // with key[2].
                MUtils.xor(buf, n, pos, key);
                out.write(buf, 0, n);
                pos += n;
            }
        }
        out.flush();
    }

    private static void writeStatus(OutputStream out, String status) throws IOException {
        // Status replies carry no body, so the player is not left waiting for more data.
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(Charset.forName("UTF-8")));
        out.flush();
    }
}
