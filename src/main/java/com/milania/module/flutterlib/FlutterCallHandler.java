/*
 * Base handler for a Flutter method channel. It wraps the channel's result so that only the first
 * reply reaches Flutter, then passes each call to a subclass's handle method. Any Throwable thrown
 * from handle is printed and turned into an error reply with code -1, which is dropped if handle
 * had already replied.
 */
package com.milania.module.flutterlib;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class FlutterCallHandler implements MethodChannel.MethodCallHandler {
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call == null) {
            result.notImplemented();
            return;
        }
        // The result is wrapped before handle runs, so the catch below can report an error without
        // overriding a reply the subclass already sent.
        SingleReplyResult replyResult = new SingleReplyResult(result);
        try {
            handle(call, replyResult);
        }catch (Throwable e){
            e.printStackTrace();
            replyResult.error("-1", e.getMessage(), null);
        }
    }

    protected abstract void handle(MethodCall call, SingleReplyResult replyResult);

    /**
     * 相当于包装的应答，只接受第一个应答结果，后面接受的应答结果全部抛弃
     */
    public static class SingleReplyResult implements MethodChannel.Result {
        final MethodChannel.Result delegate;
        /**
         * Whichever of the three reply methods runs first sets this flag; later calls return
         * early, so the delegate gets at most one reply per wrapper.
         */
        boolean replied = false;
        SingleReplyResult(MethodChannel.Result delegate){
            this.delegate = delegate;
        }

        @Override
        public void success(Object result) {
            if(replied){
                return;
            }
            replied = true;
            delegate.success(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if(replied){
                return;
            }
            replied = true;
            delegate.error(errorCode, errorMessage, errorDetails);
        }

        @Override
        public void notImplemented() {
            if(replied){
                return;
            }
            replied = true;
            delegate.notImplemented();
        }
    }
}
