/*
 * Exposes an optional Android Context that may be null.
 */
package com.dorsavex.auction.common

import android.content.Context

interface ViewContextProvider { val viewContext: Context? }
