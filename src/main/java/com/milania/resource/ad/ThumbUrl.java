/*
 * Extracts a width and height written into an image URL's file name as _<width>x<height> just
 * before the extension, and derives the height-to-width ratio from them. getThumbSize returns null
 * whenever the pattern is missing or does not parse. getThumbScale turns that null into -1.
 */
package com.milania.resource.ad;

import com.milania.utils.Logger;

import java.net.URLEncoder;

/**
 * 计算图片 URL 的工具类.
 */
public class ThumbUrl {
   /**
    * 从缩略图里面取得图片大小，如果URL中不含约定的格式(图+宽x高+png/jpg)，则返回空
    *
    * @param url 原图或者约定格式的缩略图
    *
    * @return [0]:宽度 [1]:高度
    */
   public static int[] getThumbSize(String url) {
      try {
         // The URL is percent-encoded and then lowercased, so an uppercase extension such as .JPG
         // or an uppercase X separator still matches the lowercase checks below.
         String StrTmp = URLEncoder.encode(url, "UTF-8").toLowerCase();
         int PngFlag = -1;
         // Extensions are tried in this fixed order, and only the first occurrence of the first
         // one found marks where the size text ends.
         if (StrTmp.contains(".jpeg"))
            PngFlag = StrTmp.indexOf(".jpeg");
         else if (StrTmp.contains(".jpg"))
            PngFlag = StrTmp.indexOf(".jpg");
         else if (StrTmp.contains(".bmp"))
            PngFlag = StrTmp.indexOf(".bmp");
         else if (StrTmp.contains(".png"))
            PngFlag = StrTmp.indexOf(".png");
         else if (StrTmp.contains(".gif"))
            PngFlag = StrTmp.indexOf(".gif");
         else if (StrTmp.contains(".psd"))
            PngFlag = StrTmp.indexOf(".psd");
         else if (StrTmp.contains(".webp"))
            PngFlag = StrTmp.indexOf(".webp");
         if (PngFlag != -1) {
            StrTmp = StrTmp.substring(0, PngFlag);
            int _flag = StrTmp.lastIndexOf("_");
            if (_flag != -1) {
               // For a name ending pic_640x480.jpg, the text before .jpg ends in pic_640x480; the
               // part after the last underscore is 640x480, which splits into 640 and 480.
               StrTmp = StrTmp.substring(_flag + 1, PngFlag);
               String[] resultArray = StrTmp.split("x");
               if (resultArray.length == 2) {
                  // Non-numeric parts throw NumberFormatException, which the catch below reports,
                  // and the method then returns null.
                  int width = Integer.parseInt(resultArray[0]);
                  int height = Integer.parseInt(resultArray[1]);
                  return new int[] { width, height };
               }
            }
         }
      } catch (Exception e) {
         Logger.reportException("UrlUtil.getThumbSize()", e);
      }
      return null;
   }

   /**
    * 从缩略图里面取得图片大小比例，如果URL中不含约定的格式(图+宽x高+png/jpg)，则返回-1;
    *
    * @param url 图片URL
    *
    * @return 比例 高度/宽度
    */
   public static float getThumbScale(String url) {
      try {
         int[] size = getThumbSize(url);
         if (size != null) {
            // Float division gives height over width, e.g. a 640x480 name yields 0.75.
            return size[1] * 1.00f / size[0];
         }
      } catch (Exception e) {
         Logger.reportException("UrlUtil.getThumbScale()", e);
      }
      return -1;
   }
}
