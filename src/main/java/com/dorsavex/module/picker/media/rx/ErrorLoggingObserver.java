package com.dorsavex.module.picker.media.rx;

import androidx.annotation.NonNull;

import io.reactivex.l;
import io.reactivex.p.b;

public class ErrorLoggingObserver<T> implements b, l<T> {

  @Override
  public void onSubscribe(@NonNull b d) {}

  /**
   * Errors are only printed to standard error; nothing is rethrown or recovered.
   */
  @Override
  public void onError(@NonNull Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void onComplete() {}

  @Override
  public void dispose() {}

  /**
   * Disposal does nothing, so this always reports not disposed.
   */
  @Override
  public boolean isDisposed() {
    return false;
  }
}
