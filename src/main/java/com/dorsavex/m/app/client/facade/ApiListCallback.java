package com.dorsavex.m.app.client.facade;

import java.util.List;

/**
 * An ApiCallback whose result is a list of T.
 */
public abstract class ApiListCallback<T> extends ApiCallback<List<T>> {
}
