// Stands in for the Flutter engine's path helper (io.flutter.util.PathUtils).
package io.flutter.util;

import android.content.Context;

/** The app folders that Flutter pages keep their files in. */
public final class PathUtils {
    public static String getDataDirectory(Context context) {
        return context.getDir("flutter", Context.MODE_PRIVATE).getPath();
    }

    /**
     * Gives the plain cache folder, while Flutter's own version tries the code cache folder first.
     */
    public static String getCacheDirectory(Context context) {
        return context.getCacheDir().getPath();
    }
}
