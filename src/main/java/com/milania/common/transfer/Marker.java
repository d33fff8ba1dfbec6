package com.milania.common.transfer;

/**
 *  标识接口
 */

public interface Marker {

}
