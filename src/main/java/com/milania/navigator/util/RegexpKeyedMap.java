/*
 * Two insertion-ordered maps share the same keys: values holds every entry, and patterns holds
 * only the keys that compile. get tries an exact lookup first and only then scans the patterns in
 * order, so a literal key always wins over an earlier expression that matches.
 */
package com.milania.navigator.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Map whose keys are regular expressions. {@link #get(String)} returns the value stored under a key
 * equal to the lookup key, else the value of the first key, in insertion order, whose expression
 * matches the whole lookup key; keys that are not valid expressions match only themselves.
 */
public class RegexpKeyedMap<V> {
    private final Map<String, V> values = new LinkedHashMap<>();
    private final Map<String, Pattern> patterns = new LinkedHashMap<>();

    public void put(String key, V value) {
        if (key == null) {
            return;
        }
        values.put(key, value);
        try {
            // Putting a key again keeps its first position in both maps, because LinkedHashMap
            // does not reorder on re-insertion.
            patterns.put(key, Pattern.compile(key));
        } catch (PatternSyntaxException e) {
            patterns.remove(key);
        }
    }

    public V get(String key) {
        V value = values.get(key);
        // A stored null value counts as absent here, so the pattern scan still runs for that key.
        if (value != null || key == null) {
            return value;
        }
        for (Map.Entry<String, Pattern> entry : patterns.entrySet()) {
            if (entry.getValue().matcher(key).matches()) {
                // Example: with keys "item/\\d+" then "item/.*", the lookup "item/42" returns the
                // first key's value, because matches() needs the whole string to fit.
                return values.get(entry.getKey());
            }
        }
        return null;
    }
}
