/*
 * Builds a three-level region tree from a JSON array and wraps it in a single root node. fromJson
 * walks provinces, then each province's cities, then each city's regions, creating a Region for
 * each JSON object. Children are attached through the cities list, so that one field holds cities
 * under a province and districts under a city. Parsing is lenient: missing numbers become 0,
 * missing names become "", entries that are not objects are skipped, and input that cannot be
 * parsed yields a root with no children.
 */
package com.dorsavex.lib.modules.mine.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.milania.utils.StringUtils;

/**
 * 地区树：省、市、区
 */
public class Region {
    // 根节点（全国）的类型
    public static final int TYPE_ALL = 1;
    /**
     * fromJson never sets this flag, so every parsed node starts unchecked.
     */
    private boolean checked;
    /**
     * fromJson gives each province and city an empty list even when it has no children, while
     * districts keep null here.
     */
    private List<Region> cities;
    private int id;
    /**
     * Starts as "" rather than null, and fromJson falls back to "" too, so parsed nodes never hold
     * a null name.
     */
    private String name = "";
    private int type;

    public boolean isChecked() {
        return this.checked;
    }

    public List<Region> getCities() {
        return this.cities;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCities(List<Region> cities) {
        this.cities = cities;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Always returns a root node, never null. The root has type TYPE_ALL, id 10 and name "中国",
     * with the parsed provinces as its children; a blank or unparsable string gives a root with an
     * empty list.
     */
    public static Region fromJson(String json) {
        List<Region> p = new ArrayList<>();
        if (!StringUtils.isBlank(json)) {
            try {
                JSONArray provinceArray = new JSONArray(json);
                if (provinceArray.length() > 0) {
                    for (int i = 0; i < provinceArray.length(); i++) {
                        JSONObject provinceObject = provinceArray.optJSONObject(i);
                        if (provinceObject != null) {
                            Region province = new Region();
                            province.setId(provinceObject.optInt("id"));
                            province.setName(provinceObject.optString("name", ""));
                            province.setType(provinceObject.optInt("type"));
                            // Province children are read from the key "cities", while city
                            // children are read from "regions" further down.
                            JSONArray cityArray = provinceObject.optJSONArray("cities");
                            List<Region> c = new ArrayList<>();
                            // The list is attached before it is filled, so the cities added below
                            // appear in the province through this same reference.
                            province.setCities(c);
                            p.add(province);
                            if (cityArray != null && cityArray.length() > 0) {
                                for (int j = 0; j < cityArray.length(); j++) {
                                    JSONObject cityObject = cityArray.optJSONObject(j);
                                    // optJSONObject returns null for entries that are not objects,
                                    // such as numbers or JSON nulls, so those entries are skipped
                                    // rather than failing the parse.
                                    if (cityObject == null) {
                                        continue;
                                    }
                                    Region city = new Region();
                                    city.setId(cityObject.optInt("id"));
                                    city.setName(cityObject.optString("name", ""));
                                    city.setType(cityObject.optInt("type"));
                                    List<Region> d = new ArrayList<>();
                                    city.setCities(d);
                                    c.add(city);
                                    // Each district is created without a children list, so
                                    // getCities returns null at the third level.
                                    JSONArray districtArray = cityObject.optJSONArray("regions");
                                    if (districtArray != null && districtArray.length() > 0) {
                                        for (int k = 0; k < districtArray.length(); k++) {
                                            JSONObject districtObject = districtArray.optJSONObject(k);
                                            if (districtObject == null) {
                                                continue;
                                            }
                                            Region district = new Region();
                                            district.setId(districtObject.optInt("id"));
                                            district.setName(districtObject.optString("name", ""));
                                            district.setType(districtObject.optInt("type"));
                                            d.add(district);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // Only the JSONArray constructor can throw here, because the opt methods do not.
                // On that failure the province list is still empty and the root returns with no
                // children.
                e.printStackTrace();
            }

        }
        // Example: [{"id":1,"name":"A","cities":[{"id":2,"regions":[{"id":3}]}]}] gives a root
        // holding province A (id 1), one city with id 2 and name "", and under it one district
        // with id 3 and type 0.
        Region all = new Region();
        all.setType(Region.TYPE_ALL);
        all.setId(10);
        all.setName("中国");
        all.setCities(p);
        return all;
    }
}
