/*
 * Decides whether the activity's screen has a notch by trying several vendor-specific probes and
 * then the platform display cutout. hasNotch chains the probes with short-circuit OR, so the first
 * one that reports a notch ends the check. The vendor probes reach hidden classes through
 * reflection on the activity's class loader. They turn lookup and invocation failures into a false
 * or zero result, so callers get an answer without handling those exceptions.
 */
package com.dorsavex.modules.productinfo.dialog;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchScreenUtil {
    /**
     * Compares the build manufacturer exactly and case-sensitively, so a value with different
     * casing gives false.
     */
    public static boolean isXiaomiDevice() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    public static boolean hasOppoNotch(Activity activity) {
        // Asks the package manager for a vendor feature flag; a device that does not declare it
        // returns false.
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static boolean hasVivoNotch(Activity activity) {
        boolean ret = false;
        try {
            // The class is loaded reflectively because it exists only in some system images; where
            // it is absent, the ClassNotFoundException branch leaves ret false.
            Class gsf = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method get = gsf.getMethod("isFeatureSupport", int.class);
            ret = (boolean) (get.invoke(gsf, 0x00000020));// 是否是该手机是否有缺口的标志，0x00000020代表有缺口
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "hasNotchAtVivo Exception");
        } catch (Throwable e) {
            // errors raised by the reflective lookup also count as no notch
        }
        return ret;
    }

    /**
     * The property probe runs first and is compared with 1. getSystemPropertyInt returns 0 on any
     * other manufacturer, so that term is false there and evaluation moves on. The cutout check
     * runs last and needs an attached window, since it reads the root window insets.
     */
    public static boolean hasNotch(Activity activity) {
        return  getSystemPropertyInt("ro.miui.notch",activity)==1||
                hasHuaweiNotch(activity) ||
                hasOppoNotch(activity) ||
                hasVivoNotch(activity) ||
                getDisplayCutout(activity)!=null;
    }

    public static DisplayCutout getDisplayCutout(Activity activity) {

        final View rootView = activity.getWindow().getDecorView();
        if (rootView == null) {
            return null;
        }

        // DisplayCutout and WindowInsets.getDisplayCutout exist only from API 28, so older
        // releases always report no cutout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        final WindowInsets rootWindowInsets = rootView.getRootWindowInsets();
        // getRootWindowInsets gives null until the view is attached to a window, so a call made
        // before attachment reports no cutout.
        if (rootWindowInsets == null) {
            return null;
        }

        return rootWindowInsets.getDisplayCutout();
    }

    public static int getSystemPropertyInt(String property, Activity activity) {
        int ret = 0;
        // The hidden SystemProperties lookup is attempted only when isXiaomiDevice is true; every
        // other device gets 0.
        if (isXiaomiDevice()) {
            try {
                Class SystemProperties = activity.getClassLoader().loadClass("android.os.SystemProperties");
                // The second argument is the default that getInt returns when the property is
                // unset, so an absent property also yields 0. The boxed result is unboxed into
                // ret.
                ret = (Integer) SystemProperties.getMethod("getInt", String.class, int.class).invoke(SystemProperties, property, new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static boolean hasHuaweiNotch(Activity activity) {
        boolean ret = false;
        try {
            Class HwNotchSizeUtil = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is invoked as a static method, so reflection ignores the receiver
            // argument.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("NotchScreenUtil", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("NotchScreenUtil", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("NotchScreenUtil", "hasNotchAtHuawei Exception");
        } catch (Throwable e) {
            // errors raised by the reflective lookup also count as no notch
        }
        return ret;
    }
}
