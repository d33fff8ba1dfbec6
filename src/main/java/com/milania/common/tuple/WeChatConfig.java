/*
 * Static WeChat settings: an image scale factor plus app and mini program id strings. The fields
 * are public and not final, so any code can reassign them at runtime and every reader sees the
 * change.
 */
package com.milania.common.tuple;

public class WeChatConfig
{

    /**
     * 微信生成图片缩放比例
     */
    public  static       float  scale              = 0.8f;
    /**
     * 微信appid
     */
    public static String wxAppIdOne          = "WX_APP_ID_PLACEHOLDER_1";
    /**
     * 微信分享ID
     */
    public static String miniProgramIdOne    = "MINI_PROGRAM_ID_PLACEHOLDER_1";
    /**
     * 分享ID
     */
    public static String miniProgramIdTwo    = "MINI_PROGRAM_ID_PLACEHOLDER_2";
    /**
     * 微信appid
     */
    public static String wxAppIdTwo          = "WX_APP_ID_PLACEHOLDER_2";

    /**
     * 微信分享ID
     */
    public static String miniProgramIdThree    = "MINI_PROGRAM_ID_PLACEHOLDER_3";

    /**
     * 微信分享ID
     */
    public static String miniProgramIdFour    = "MINI_PROGRAM_ID_PLACEHOLDER_3";


}
