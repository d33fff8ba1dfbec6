/*
 * Declares a static init entry point that takes an Android Context.
 */
package app.artisan;

import android.content.Context;

public class ArtisanSdk {

    public static void init(Context context) {
    }
}
