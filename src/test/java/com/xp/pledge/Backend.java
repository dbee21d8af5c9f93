/*
 * Starts the test server as a separate Java process on this JVM's classpath, taking its keystore,
 * seed and log file from system properties, and blocks until it accepts connections on local port
 * 443. get and lastCode then read the running server's data and its log. stop ends the process and
 * is also registered as a shutdown hook.
 */
package com.xp.pledge;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the backend stand-in (stubs/server) in its own JVM, fresh for each test class that asks. */
public final class Backend {
    /**
     * The running server process, or null; restart and stop are synchronized on the class, so they
     * do not race over it.
     */
    private static Process process;

    private Backend() {
    }

    public static synchronized void restart() throws Exception {
        // Any earlier process is stopped first, so only the new one is left running.
        stop();
        File log = new File(System.getProperty("backend.log"));
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "backend.Backend",
                System.getProperty("backend.keystore"), "changeit", System.getProperty("backend.seed"));
        builder.redirectErrorStream(true);
        builder.redirectOutput(ProcessBuilder.Redirect.to(log));
        process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(Backend::stop));
        // Polls every 100 ms with a 500 ms connect timeout for up to 20 seconds. It gives up early
        // if the process has exited, putting the log in the exception message.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
                return;
            } catch (Exception e) {
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new IllegalStateException("backend did not start: " + Files.readString(log.toPath()));
                }
                Thread.sleep(100);
            }
        }
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException ignored) {
            }
            process = null;
        }
    }

    /** What the server now holds: a GET of one of its paths (after /gw/), with the token the app saved. */
    public static String get(String path) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://www.pledge.example/gw/" + path)
                .header("X-AUTH-TOKEN", com.xp.pledge.utils.SharedPreferencesUtil.getString("token", "")).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The last verification code that the server wrote to its log for this phone or e-mail. */
    public static String lastCode(String target) throws Exception {
        List<String> lines = Files.readAllLines(new File(System.getProperty("backend.log")).toPath(), StandardCharsets.UTF_8);
        // The target is quoted so that characters such as "." or "+" in an e-mail match literally,
        // and a space must follow it. The whole log is scanned and the last match is kept, or null
        // when there is none.
        Pattern pattern = Pattern.compile("code (\\d+) to " + Pattern.quote(target) + " ");
        String code = null;
        for (String line : lines) {
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
        return code;
    }
}
