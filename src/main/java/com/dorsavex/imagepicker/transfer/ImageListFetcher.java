/*
 * Runs a StringListTransformer looked up through BridgeHelper on an io thread and delivers its
 * list to a ResultCallback on the Android main thread. fetchList passes prefix and list straight
 * to transform, and the result then picks onLoaded or onEmpty.
 */
package com.dorsavex.imagepicker.transfer;

import com.milania.common.callback.StringListTransformer;
import com.milania.utils.StringUtils;
import com.milania.yitbridge.BridgeHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ImageListFetcher {

    /**
     * Receives the outcome of fetchList on the main thread; at most one of the two methods is
     * called per fetch.
     */
    public interface ResultCallback {
        void onLoaded(List<String> result);

        void onEmpty();
    }

    public static void fetchList(final List<String> list, final ResultCallback callback, final String prefix) {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                StringListTransformer transformer = BridgeHelper.getService(StringListTransformer.class);
                // With no registered transformer nothing is emitted, so the stream completes
                // without calling the callback.
                if (transformer != null) {
                    emitter.onNext(transformer.transform(prefix, list));
                }
                emitter.onComplete();
            }
        }).compose(new ObservableTransformer<List<String>, List<String>>() {
            @Override
            public ObservableSource<List<String>> apply(Observable<List<String>> upstream) {
                // subscribeOn moves transform onto the io scheduler and observeOn brings the
                // result back to the main thread before onNext.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        }).subscribe(new Observer<List<String>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<String> value) {
                if (callback != null) {
                    // A list that StringUtils.isEmpty reports as empty goes to onEmpty; any other
                    // list goes to onLoaded.
                    if (StringUtils.isEmpty(value)) {
                        callback.onEmpty();
                    } else {
                        callback.onLoaded(value);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }
}
