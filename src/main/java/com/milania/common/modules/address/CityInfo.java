/*
 * Holds a chosen region as province, city and district ids and names, plus an address id and a
 * save time. fromJson fills the region fields from a JSON string. String fields start empty, so
 * getters return "" rather than null unless a setter stored null.
 */
package com.milania.common.modules.address;

import org.json.JSONObject;

public class CityInfo {
    private String cityId = "";// 城市id
    private String priviceId = "";// 省份id
    private String regionId = "";// 地区id
    private String cityName = "";// 城市
    private String privinceName = "";// 省份
    private String regionName = "";// 区域名
    /**
     * addressId and savaTime default to 0 and are never set by fromJson, only through their
     * setters.
     */
    private long addressId;// 地址id
    private long savaTime;

    public CityInfo() {

    }

    public long getAddressId() {
        return addressId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPriviceId() {
        return priviceId;
    }

    public String getPrivinceName() {
        return privinceName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setPriviceId(String priviceId) {
        this.priviceId = priviceId;
    }

    public void setPrivinceName(String privinceName) {
        this.privinceName = privinceName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public long getSavaTime() {
        return savaTime;
    }

    public void setSavaTime(long savaTime) {
        this.savaTime = savaTime;
    }

    /**
     * Maps "city_*" keys to the city fields, "region_*" to the province fields and "district_*" to
     * the region fields. The city keys and region_id are read with optString and become "" when
     * missing. region_text, district_id and district_text are read with getString, which throws
     * when the key is absent. Any exception, including invalid or null JSON, prints the trace and
     * makes the method return null. For example, {"city_id":"1","city_text":"A"} returns null
     * because region_text is missing.
     */
    public static CityInfo fromJson(String json) {
        try {
            JSONObject ssqjson = new JSONObject(json);
            CityInfo cityInfo = new CityInfo();

            cityInfo.setCityId(ssqjson.optString("city_id"));
            cityInfo.setCityName(ssqjson.optString("city_text"));

            cityInfo.setPriviceId(ssqjson.optString("region_id"));
            cityInfo.setPrivinceName(ssqjson.getString("region_text"));

            cityInfo.setRegionId(ssqjson.getString("district_id"));
            cityInfo.setRegionName(ssqjson.getString("district_text"));

            return cityInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
