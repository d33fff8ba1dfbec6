/*
 * Base RxJava observer that prints errors to the stack trace and ignores subscribe and complete
 * events. Subclasses only need to implement onNext.
 */
package com.dorsavex.module.picker.media.rx;

import androidx.annotation.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ErrorLoggingObserver<T> implements Disposable, Observer<T> {

  @Override
  public void onSubscribe(@NonNull Disposable d) {}

  @Override
  public void onError(@NonNull Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void onComplete() {}

  @Override
  public void dispose() {}

  @Override
  public boolean isDisposed() {
    // Disposal is a no-op, so this always reports the observer as still active.
    return false;
  }
}
