// Stands in for the Flutter engine's standard codec (io.flutter.plugin.common.StandardMessageCodec).
package io.flutter.plugin.common;

/** The codec of lists, maps, strings and numbers. */
public class StandardMessageCodec implements MessageCodec<Object> {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
