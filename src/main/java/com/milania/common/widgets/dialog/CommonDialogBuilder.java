/*
 * Its package-private constructor makes newDialog the way to get one from outside this package.
 */
package com.milania.common.widgets.dialog;

import android.content.Context;

/**
 * The builder that {@link CommonDialog#newDialog} hands out.
 */
public class CommonDialogBuilder extends DialogBuilder {

    CommonDialogBuilder(Context context) {
        super(context);
    }
}
