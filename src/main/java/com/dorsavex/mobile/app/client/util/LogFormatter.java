/*
 * Pretty-prints a log line only when, after trimming, it is bracketed like a JSON object or array
 * and also parses. A null line comes back as null.
 */
package com.dorsavex.mobile.app.client.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * Makes HTTP log lines readable: a line that is a JSON object or array is printed indented, any
 * other line is returned as it is.
 */
public class LogFormatter {

    public static String format(String line) {
        String text = line == null ? "" : line.trim();
        // This cheap bracket test keeps plain text lines from being parsed. A line that passes it
        // but is not valid JSON is caught below and returned unchanged.
        if (!(text.startsWith("{") && text.endsWith("}")) && !(text.startsWith("[") && text.endsWith("]"))) {
            return line;
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            // A new pretty-printing Gson is built on every call that gets this far.
            return new GsonBuilder().setPrettyPrinting().create().toJson(json);
        } catch (RuntimeException e) {
            return line;
        }
    }
}
