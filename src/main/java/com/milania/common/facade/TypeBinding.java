/*
 * Runtime-retained field annotation carrying a single Class value, readable through reflection.
 */
package com.milania.common.facade;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeBinding {
    Class value();
}
