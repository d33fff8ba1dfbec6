/*
 * Builds a temporary address record from either a saved receiving address or a locally stored
 * city. Both methods copy the same five fields: address id, province name and code, and city name
 * and code. Each call returns a new object, and any other fields keep the defaults of a freshly
 * built one.
 */
package com.dorsavex.modules.productinfo.dialog

import com.dorsavex.m.app.client.api.resp.Api_USER_RecAddressInfo
import com.dorsavex.m.app.client.api.resp.Api_USER_TempAddressInfo
import com.milania.common.modules.address.CityInfo

class TempAddressMapper {

    companion object {

        fun fromRecAddress(recAddressInfo: Api_USER_RecAddressInfo): Api_USER_TempAddressInfo {
            val info = Api_USER_TempAddressInfo()
            info.tempDefaultAddressId = recAddressInfo.id
            info.provinceName = recAddressInfo.provinceName
            info.realProvinceCode = recAddressInfo.realProvinceCode
            info.cityName = recAddressInfo.cityName
            info.cityCode = recAddressInfo.cityCode
            return info
        }

        fun fromLocalCity(localCityInfo: CityInfo): Api_USER_TempAddressInfo {
            val info = Api_USER_TempAddressInfo()
            info.tempDefaultAddressId = localCityInfo.addressId
            info.provinceName = localCityInfo.privinceName
            info.realProvinceCode = localCityInfo.priviceId
            info.cityName = localCityInfo.cityName
            info.cityCode = localCityInfo.cityId
            return info
        }
    }

}
