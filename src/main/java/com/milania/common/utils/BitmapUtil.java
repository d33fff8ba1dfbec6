/*
 * Static helpers that resize, crop, merge and blur Bitmap objects, convert them to and from JPEG
 * bytes or Base64 text, and write them as JPEG files to shared external storage. mergeVertically
 * reuses scaleBitmap to bring both images to the narrower width before drawing them onto one
 * canvas. cropToRatio recycles its input whenever it crops, so callers must switch to the returned
 * bitmap. The other methods leave their inputs untouched. Failures while saving are reported
 * through Logger rather than thrown.
 */
package com.milania.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;

import com.milania.utils.Logger;
import com.milania.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class BitmapUtil {
    /**
     * 将bitmap缩放到目标宽高
     * @param targetWidth 目标宽度
     * @param targetHeight 目标高度
     */
    public static Bitmap scaleBitmap(Bitmap srcbmp,int targetWidth, int targetHeight){
        if (srcbmp==null) {
            return null;
        }
        int graphicsWidth = srcbmp.getWidth();
        int graphicsHeight = srcbmp.getHeight();
        float widthScale = 0,heightScale = 0;
        // Each axis gets its own factor, so the aspect ratio is not preserved: 200x100 scaled to
        // 100x100 gives widthScale 0.5 and heightScale 1.0.
        widthScale = (float) targetWidth / graphicsWidth;
        heightScale = (float) targetHeight / graphicsHeight;

        Matrix matrix= new Matrix();
        matrix.postScale(widthScale, heightScale);

        // Passing true turns on bilinear filtering while the matrix is applied; the result is a
        // new bitmap sized by the two factors.
        return Bitmap.createBitmap(srcbmp, 0, 0, graphicsWidth, graphicsHeight, matrix, true);
    }


    public static String getBitmapSaveDirectory(){return Environment.getExternalStorageDirectory().getAbsolutePath()+"/Pictures/SampleApp";}
    /**
     * Files are named by the current time in milliseconds, so two saves into one folder within the
     * same millisecond get the same name and the second overwrites the first.
     */
    public static String getBitmapSaveFileName(){return System.currentTimeMillis()+".jpg";}
    public static Bitmap loadBitmapResource(Context context,int resid){
        return BitmapFactory.decodeResource(context.getResources(), resid);
    }

    /**
     * 按比例裁减图片
     *
     * @param wh         宽高比
     */
    public static Bitmap cropToRatio(Bitmap bitmap,float wh){
        if(bitmap==null) return null;
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();

        Bitmap bmp = null;
        // wh is width divided by height, and the crop always starts at the top-left corner: for a
        // 1000x1000 bitmap, wh 2.0 keeps the top 1000x500 and wh 0.5 keeps the left 500x1000.
        if(1.0f*bw/bh<wh){
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bw,(int) (bw/wh));
            // The source is recycled once the cropped copy exists, so it must not be drawn or read
            // afterwards.
            bitmap.recycle();
            return bmp;
        }else if(1.0f*bw/bh>wh){
            bmp = Bitmap.createBitmap(bitmap, 0, 0,(int) (bh*wh),bh);
            bitmap.recycle();
            return bmp;
        }
       // When the ratio already matches exactly, the same object is returned and nothing is
       // recycled.
       return bitmap;
    }

    public static boolean saveBitmapToFile(Activity activity, String bitmapSaveDir, String bitmapSaveFileName, Bitmap bitmap) {
        FileOutputStream out = null;
        boolean isSuccess = false;
        try {
            /**
             * 判断设备外置存储可用状态
             */
            if (Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState())) {
                /**
                 * 创建新的保存文件
                 */
                File bitmapFileDir = new File(bitmapSaveDir);
                // mkdirs also creates missing parent folders; its result is not checked, so a
                // failure shows up as an exception from the FileOutputStream below.
                if (!bitmapFileDir.exists()) {
                    bitmapFileDir.mkdirs();
                }
                File bitmapFilePath = new File(bitmapFileDir, bitmapSaveFileName);


                /**
                 * 输出保存文件
                 */
                out = new FileOutputStream(bitmapFilePath);
                // Quality 100 asks for the least JPEG compression. isSuccess reflects only this
                // call, so it stays true even if the broadcast below then throws.
                isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

                /**
                 * 发送保存文件刷新图片库
                 */
                Uri uri = Uri.fromFile(bitmapFilePath);
                // Asks the media scanner to index the new file so it appears in gallery apps; this
                // is sent even when compress reported failure.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                activity.sendBroadcast(intent);
            }
        } catch (Exception e) {
            Logger.reportException("BitmapUtil.saveBitmapToFile",e);
        } finally {
            // Flushing and closing here releases the stream on every path, including after an
            // exception; a close failure is logged but does not change the return value.
            try {
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Exception e) {
                Logger.reportException("BitmapUtil.saveBitmapToFile",e);
            }
        }
        // false when storage is not mounted, or when compress failed or threw before finishing.
        return isSuccess;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap){
        if (bitmap==null) {
            return null;
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels do not survive a round trip through
        // bytesToBitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100, output);
        return output.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] byteArray){
        if (byteArray == null || byteArray.length == 0) {
            return null;
        }
        // BitmapFactory returns null instead of throwing when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
    }

    public static Bitmap base64ToBitmap(String base64){
        if (StringUtils.isBlank(base64)) {
            return null;
        }

        // Base64.decode throws IllegalArgumentException on bad base-64 input, and that is not
        // caught here.
        byte[] decode = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    //合并两个图片，从上到下
    public static Bitmap mergeVertically(Bitmap topBmp, Bitmap bottomBmp) {
        int topWidth = topBmp.getWidth();
        int bottomWidth = bottomBmp.getWidth();
        int topHeight = topBmp.getHeight();
        int bottomHeight = bottomBmp.getHeight();

        // The wider image is scaled down to the narrower width while keeping its aspect ratio: a
        // 400x200 top over a 200x300 bottom scales the top to 200x100, giving a 200x400 result.
        // Equal widths take the else branch with factor 1.0.
        if (topWidth > bottomWidth) {
            float scaleFactor = 1.0f* bottomWidth / topWidth;

            int newH = (int) (topHeight * scaleFactor);
            topBmp = BitmapUtil.scaleBitmap(topBmp, bottomWidth, newH);
        } else {
            float scaleFactor = 1.0f* topWidth / bottomWidth;

            int newH = (int) (bottomHeight * scaleFactor);
            bottomBmp = BitmapUtil.scaleBitmap(bottomBmp, topWidth, newH);
        }

        // ARGB_8888 keeps the alpha of both sources; the bottom image is drawn starting right
        // below the top image's scaled height.
        Bitmap mergedBitmap = Bitmap.createBitmap(topBmp.getWidth(), topBmp.getHeight() + bottomBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mergedBitmap);
        canvas.drawBitmap(topBmp, 0, 0, null);
        canvas.drawBitmap(bottomBmp, 0, topBmp.getHeight(), null);

        return mergedBitmap;
    }

    public static Bitmap blurBitmap(Context context, Bitmap originBitmap, float radius) {
        Bitmap blurBitmap = Bitmap.createBitmap(originBitmap.getWidth(), originBitmap.getHeight(), Bitmap.Config.ARGB_8888); // 创建用于输出模糊效果的位图

        // A new RenderScript context is created and destroyed on every call, so nothing is kept
        // between blurs.
        RenderScript rs = RenderScript.create(context); // 构建一个RenderScript对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs)); // 创建高斯模糊对象

        // 创建Allocations此次创建高斯模糊输入矩阵
        Allocation tmpIn = Allocation.createFromBitmap(rs, originBitmap);
        // 创建Allocation用于存储经过高斯模糊计算得到的输出矩阵
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(radius);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);

        // 将输出数据拷贝到bitmap中
        tmpOut.copyTo(blurBitmap);
        // 释放RenderScript资源
        rs.destroy();

        // The returned bitmap has the source's size, and the source itself is not modified.
        return blurBitmap;
    }
}
