/*
 * Wraps a successful result of any type, nullable included.
 */
package com.milania.common.utils

class ResultSuccess<T>(val value: T)
