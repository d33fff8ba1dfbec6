/*
 * Contract for objects that can produce their own Gson JsonObject form.
 */
package com.dorsavex.mobile.app.client.util;

import com.google.gson.JsonObject;

public interface JsonSerializable {
    JsonObject serialize();
}
