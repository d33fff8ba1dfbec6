// Stands in for the Flutter engine's Dart executor (io.flutter.embedding.engine.dart.DartExecutor):
// no Dart runs on a desktop JVM, so the Dart side of each channel is whoever holds getDartSide()
// (a test that calls and answers channels as the Dart code would).
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;

/**
 * The platform end of the engine's messenger. A message that the platform sends goes to the
 * handler that the Dart side set for its channel, and the other way round; a message that no
 * handler takes is answered with null.
 */
public class DartExecutor implements BinaryMessenger {
    private final End platform = new End();
    private final End dart = new End();

    public DartExecutor() {
        platform.peer = dart;
        dart.peer = platform;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        platform.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platform.setMessageHandler(channel, handler);
    }

    /** The Dart end of the messenger (stand-in only). */
    public BinaryMessenger getDartSide() {
        return dart;
    }

    private static class End implements BinaryMessenger {
        final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
        End peer;

        @Override
        public void send(String channel, Object message, BinaryReply callback) {
            BinaryMessageHandler handler = peer.handlers.get(channel);
            BinaryReply reply = callback != null ? callback : r -> { };
            if (handler == null) {
                reply.reply(null);
            } else {
                // The handler runs at once on the sender's thread, so the reply can come before
                // send returns; the real engine delivers messages asynchronously.
                handler.onMessage(message, reply);
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }
}
