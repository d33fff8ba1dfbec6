/*
 * Wraps an ApiCall or a supplier in a CancelableCall that can run synchronously through get, run
 * in the background through bind, or be chained with map. get goes through executeSync, which
 * calls BaseFacade.request and turns a nonzero return code into a LocalException. bind hands get
 * to BaseFacade.execute as an AsyncWork and keeps that work so cancel can silence its callbacks.
 */
package com.dorsavex.m.app.client.facade;

import androidx.annotation.NonNull;

import com.dorsavex.m.app.client.ApiCall;
import com.dorsavex.m.app.client.LocalException;

public class RequestFacade extends BaseFacade {

    protected static <T> CancelableCall<T> createTask(ApiCall<T> request) {
        return createTask(request, null);
    }

    protected static <T> CancelableCall<T> createTask(ApiCall<T> request, ResultCallback<T> callback) {
        return new CallbackRequest<>(request, callback);
    }

    /**
     * The AsyncWork calls get on execute's worker thread, so a pending message set by executeSync
     * lands on the thread where execute reads it.
     */
    private static <T> AsyncWork<T> bindWork(final CancelableCall<T> self, EmptyCallback<T> callback) {
        AsyncWork<T> work = new AsyncWork<T>() {
            @Override
            public T doWork() throws Exception {
                return self.get();
            }
        };
        BaseFacade.execute(work, callback);
        return work;
    }

    protected static <T> CancelableCall<T> createTaskFromSupplier(ResultSupplier<T> supplier) {
        // The no-argument constructor leaves request and callback null; overriding get means
        // executeSync never sees them.
        return new CallbackRequest<T>() {
            @Override
            public T get() throws Exception {
                return supplier.run();
            }
        };

    }

    public static class CallbackRequest<T> implements CancelableCall<T> {
        /**
         * Holds this object; bind and map pass it on, so a subclass's get override is the one that
         * runs.
         */
        private CancelableCall<T> self = this;
        private AsyncWork asyncTask = null;
        private ApiCall<T> request;
        private ResultCallback<T> callback;

        public CallbackRequest() {

        }

        public CallbackRequest(ApiCall<T> request, ResultCallback<T> callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        public T get() throws Exception {
            return executeSync(request, callback);
        }

        @Override
        public void cancel() {
            // Before bind the task is null, and cancel ignores null.
            BaseFacade.cancel(asyncTask);
        }

        @Override
        public void bind(EmptyCallback<T> callback) {
            asyncTask = bindWork(self, callback);
        }

        @Override
        public <A> MappingCallback<T, A> map(Converter<T, A> converter) {
            return new MappingCallback<>(self, converter);
        }
    }

    /**
     * get converts the source's result. cancel and bind act on this object's own task, not the
     * source's.
     */
    public static class MappingCallback<T, A> extends CallbackRequest<A> {

        private CancelableCall<T> source;
        private Converter<T, A> mapper;

        public MappingCallback(CancelableCall<T> source, @NonNull Converter<T, A> mapper) {
            this.source = source;
            this.mapper = mapper;
        }

        @Override
        public A get() throws Exception {
            return mapper.apply(source.get());
        }
    }

    /**
     * Blocking request on the calling thread. On a nonzero return code it stores the failure as a
     * pending message for execute and throws LocalException, so the callback only sees successful
     * results.
     */
    protected static <T> T executeSync(ApiCall<T> request, ResultCallback<T> callback) throws Exception {
        if (null == request) {
            // A null request throws a plain Exception, which execute reports with its default
            // message.
            throw new Exception("空的请求！请检查Request是否实例化或是在link操作时接口出错！");
        }
        BaseFacade.request(request);
        int errorCode = request.getReturnCode();
        if (errorCode != 0) {
            BaseFacade.setPendingMessage(new SimpleMsg(errorCode, request.getReturnMessage()));
            throw new LocalException(request.getReturnMessage(), request.getReturnCode(), null);
        }

        T result = request.getResponse();
        if (callback != null) {
            callback.accept(result);
        }
        return result;
    }

    public interface CancelableCall<T> {

        T get() throws Exception;

        void cancel();

        void bind(EmptyCallback<T> callback);

        <A> MappingCallback<T,A> map(Converter<T,A> converter);
    }

    public interface ResultSupplier<R> {
        R run() throws Exception;
    }

    public interface ResultCallback<T> {
        void accept(T result) throws Exception;
    }

    public interface Converter<T, A> {
        A apply(T t);
    }
}
