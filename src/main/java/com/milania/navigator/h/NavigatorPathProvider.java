/*
 * Declares a single accessor through which an implementer supplies a navigator path string.
 */
package com.milania.navigator.h;

public interface NavigatorPathProvider {
    String getNavigatorPath();
}
