// Stands in for the Tencent IM SDK's TIMElemType (com.tencent.imsdk; its native core can't load on a desktop JVM).
package com.tencent.imsdk;

public enum TIMElemType {
    Invalid, Text, Image, Sound, Custom, File, GroupTips, Face, Location, GroupSystem, SNSTips, ProfileTips, Video
}
