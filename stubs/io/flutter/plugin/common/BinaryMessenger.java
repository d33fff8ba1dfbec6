// Stands in for the Flutter engine's messenger (io.flutter.plugin.common.BinaryMessenger): the
// engine's Dart side can't run on a desktop JVM, so messages pass between the two ends as objects.
package io.flutter.plugin.common;

/**
 * One end of the link between the platform and Dart: send hands a message to the handler that
 * the other end registered for the channel.
 */
public interface BinaryMessenger {
    void send(String channel, Object message, BinaryReply callback);

    /** A null handler removes the channel's handler. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        void reply(Object reply);
    }
}
