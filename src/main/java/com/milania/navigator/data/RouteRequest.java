/*
 * Route table entry that Gson reads and writes under the snake_case names on its fields: target
 * class name, path list, back model and back path strings, and a free-form extras map. getExtra
 * and getRedirectUrl read single values out of extras, and clone gives a copy whose list and map
 * can be edited without touching this one.
 */
package com.milania.navigator.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.milania.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteRequest implements Cloneable {
    @SerializedName("available_class_names")
    private String availableClassNames;
    @SerializedName("back_model")
    private String backModel;
    @SerializedName("back_path")
    private String backPath;
    @SerializedName("description")
    private String description;
    @SerializedName("extras")
    private Map<String, Object> extras;
    @SerializedName("paths")
    private List<String> paths;
    @SerializedName("target_class_name")
    private String targetClassName;

    @Nullable
    public Object getExtra(@NonNull String key) {
        Map<String, Object> map;
        // Blank keys and a missing extras map both give null.
        if (StringUtils.isBlank(key) || (map = this.extras) == null) {
            return null;
        }
        return map.get(key);
    }

    public String getAvailableClassNames() {
        return this.availableClassNames;
    }

    public String getBackModel() {
        return this.backModel;
    }

    public String getBackPath() {
        return this.backPath;
    }

    public String getDescription() {
        return this.description;
    }

    @Nullable
    public Map<String, Object> getExtras() {
        return this.extras;
    }

    public List<String> getPaths() {
        return this.paths;
    }

    public String getRedirectUrl() {
        // Only a String under "redirect_url" counts; a number or other type there yields null,
        // which makes RedirectInterceptor pass the route on.
        Object obj = getExtra("redirect_url");
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    public String getTargetClassName() {
        return this.targetClassName;
    }

    public void setAvailableClassNames(String str) {
        this.availableClassNames = str;
    }

    public void setBackModel(String str) {
        this.backModel = str;
    }

    public void setBackPath(String str) {
        this.backPath = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setExtras(@Nullable Map<String, Object> map) {
        this.extras = map;
    }

    public void setPaths(List<String> list) {
        this.paths = list;
    }

    public void setTargetClassName(String str) {
        this.targetClassName = str;
    }

    @Override
    public String toString() {
        // A new Gson is built per call, and the JSON uses the SerializedName keys, e.g.
        // target_class_name rather than targetClassName.
        return new Gson().toJson(this);
    }

    @Override
    public RouteRequest clone() {
        try {
            // super.clone copies fields shallowly; a non-empty paths list and extras map are then
            // rebuilt so edits to them stay on the copy, while their element objects remain
            // shared. A null or empty list or map keeps the original reference.
            RouteRequest copy = (RouteRequest) super.clone();
            if (copy.paths != null && copy.paths.size() > 0) {
                copy.paths = new ArrayList<>(copy.paths);
            }
            if (copy.extras == null || copy.extras.size() <= 0) {
                return copy;
            }
            copy.extras = new HashMap<>(copy.extras);
            return copy;
        } catch (Exception e) {
            // If cloning fails, this same instance is returned instead of a copy.
            return this;
        }
    }
}
