// Stands in for the Flutter engine's message codec type (io.flutter.plugin.common.MessageCodec).
package io.flutter.plugin.common;

/** Names how a channel's messages are encoded; the stand-in passes them as objects. */
public interface MessageCodec<T> {
}
