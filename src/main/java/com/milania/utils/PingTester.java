package com.milania.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网络延迟测试：runs the system ping command on a worker thread and reports the average round
 * trip on the main thread.
 */
public class PingTester {

    public interface PingListener {
        /**
         * @param item    the host that was pinged
         * @param average average round trip in ms, or -1 when no reply came back
         */
        void onPing(String item, float average);
    }

    /**
     * Matches the summary line, e.g. "rtt min/avg/max/mdev = 1.1/2.5/3.9/0.4 ms".
     */
    private static final Pattern SUMMARY = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    private final PingListener listener;

    public PingTester(PingListener listener) {
        this.listener = listener;
    }

    /**
     * Accepts a host name or a URL; only the host part of a URL is pinged.
     */
    public void ping(String host) {
        final String target = host.replaceFirst("^[a-zA-Z]+://", "").replaceFirst("[/:?#].*$", "");
        ThreadUtils.execute2(() -> {
            float average = -1;
            try {
                Process process = new ProcessBuilder("ping", "-c", "3", "-w", "5", target)
                        .redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher matcher = SUMMARY.matcher(line);
                    if (matcher.find()) {
                        average = Float.parseFloat(matcher.group(1));
                    }
                }
                process.waitFor();
            } catch (Exception e) {
                Logger.reportException("PingTester.ping", e);
            }
            final float result = average;
            ThreadUtils.postToMain(() -> listener.onPing(target, result));
        });
    }
}
