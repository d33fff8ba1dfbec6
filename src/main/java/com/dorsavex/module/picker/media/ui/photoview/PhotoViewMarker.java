/*
 * Empty marker interface with no members for classes to tag themselves.
 */
package com.dorsavex.module.picker.media.ui.photoview;

public interface PhotoViewMarker {
}
