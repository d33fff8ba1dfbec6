// Stands in for the Flutter engine's method channel (io.flutter.plugin.common.MethodChannel).
package io.flutter.plugin.common;

/**
 * A named channel of method calls over a messenger. A call goes to the handler that the other
 * end set for the same name; its answer comes back to the caller's Result. A call that no handler
 * takes, or whose handler answers nothing, is not implemented.
 */
public class MethodChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new MethodCall(method, arguments), reply -> {
            if (callback == null) {
                return;
            }
            if (reply == null) {
                callback.notImplemented();
            } else if (reply instanceof FlutterException) {
                FlutterException e = (FlutterException) reply;
                callback.error(e.code, e.getMessage(), e.details);
            } else {
                callback.success(((Object[]) reply)[0]);
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        // A RuntimeException from the handler is not caught here and reaches the sender; the real
        // channel catches it and answers with an error of code "error".
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMethodCall((MethodCall) message, new Result() {
                    @Override
                    public void success(Object result) {
                        reply.reply(new Object[]{result});
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(new FlutterException(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }
                }));
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
