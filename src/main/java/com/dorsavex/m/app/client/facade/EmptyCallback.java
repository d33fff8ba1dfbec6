/*
 * FacadeCallback that ignores every event; execute uses it when given no callback.
 */
package com.dorsavex.m.app.client.facade;

@Deprecated
public class EmptyCallback<T> extends FacadeCallback<T> {
}
