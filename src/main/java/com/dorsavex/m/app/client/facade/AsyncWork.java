/*
 * Single unit of background work that BaseFacade.execute runs on a worker thread.
 */
package com.dorsavex.m.app.client.facade;

@Deprecated
public interface AsyncWork<T> {
    T doWork() throws Exception;
}
