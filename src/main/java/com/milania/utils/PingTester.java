/*
 * ping works out the host on the caller's thread, runs the blocking measurement through
 * ThreadUtils.execute and hands the result back through ThreadUtils.postToMain. averageRoundTrip
 * starts the ping process, scans every output line for the summary, keeps the average from the
 * last match and waits for the process to end. Any exception becomes -1 after it is reported
 * through Logger.
 */
package com.milania.utils;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Measures the round trip to a host with the system ping command on a worker thread and reports
 * the average on the main thread.
 */
public class PingTester {

    /**
     * Receives the pinged host and its average round trip in ms, or -1 when no reply came back.
     */
    public interface PingListener {
        void onPing(String item, float average);
    }

    /**
     * Matches the summary line, e.g. "rtt min/avg/max/mdev = 10.1/12.5/15.0/1.2 ms".
     */
    private static final Pattern SUMMARY = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    private final PingListener listener;

    public PingTester(PingListener listener) {
        this.listener = listener;
    }

    /**
     * Pings the host of url, or url itself when it names no scheme ("example.com").
     */
    public void ping(String url) {
        final String host = url.contains("://") ? Uri.parse(url).getHost() : url;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                final float average = averageRoundTrip(host);
                ThreadUtils.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPing(host, average);
                    }
                });
            }
        });
    }

    private static float averageRoundTrip(String host) {
        try {
            // "-c 4" sends four echo requests, so the call blocks until all four are answered or
            // time out. Error output is merged in so that all text goes through one reader.
            Process process = new ProcessBuilder("ping", "-c", "4", host).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            float average = -1;
            while ((line = reader.readLine()) != null) {
                Matcher matcher = SUMMARY.matcher(line);
                if (matcher.find()) {
                    // Each matching line overwrites the average, so the last summary wins; without
                    // any summary, e.g. when no reply came back, the value stays -1.
                    average = Float.parseFloat(matcher.group(1));
                }
            }
            // waitFor comes after the output has been read, so the pipe is drained and cannot hold
            // up the process.
            process.waitFor();
            return average;
        } catch (Exception e) {
            Logger.reportException("PingTester", e);
            // This is the same -1 as for no reply, so the listener sees a failure and a silent
            // host alike.
            return -1;
        }
    }
}
