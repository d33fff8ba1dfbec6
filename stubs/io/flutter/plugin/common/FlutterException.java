// Stands in for the Flutter engine's error reply (io.flutter.plugin.common.FlutterException).
package io.flutter.plugin.common;

/** An error answer of a method call: its code, message and details. */
public class FlutterException extends RuntimeException {
    public final String code;
    public final Object details;

    FlutterException(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
