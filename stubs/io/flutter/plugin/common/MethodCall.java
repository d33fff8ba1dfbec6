// Stands in for the Flutter engine's method call (io.flutter.plugin.common.MethodCall).
package io.flutter.plugin.common;

import java.util.Map;

/** A method name and its arguments, as one side of a channel sent them. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }

    /** The value of key when the arguments are a map; null otherwise. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        // Here, arguments that are not a map give null; the real one also reads JSONObject
        // arguments and throws ClassCastException otherwise.
        return arguments instanceof Map ? (T) ((Map<?, ?>) arguments).get(key) : null;
    }

    public boolean hasArgument(String key) {
        return arguments instanceof Map && ((Map<?, ?>) arguments).containsKey(key);
    }
}
