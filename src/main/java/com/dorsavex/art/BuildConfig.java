package com.dorsavex.art;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorsavex.art";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "update";
    public static final int VERSION_CODE = 22123010;
    public static final String VERSION_NAME = "2.3.0";
    public static final String BUILD_USER_ID = "builder";
    public static final boolean IS_DEVELOPER_DEVICE = true;
    public static final String BUILD_TIME = "12-30 10:31:23";
    public static final String REVISION = "0963e30";
    public static final String BUILD_NUMBER = "280";
}
