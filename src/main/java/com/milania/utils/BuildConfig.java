package com.milania.utils;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.milania.utils";
  public static final String LIBRARY_PACKAGE_NAME = "com.milania.utils";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.8.0";
  public static final String BUILD_USER_ID = "builduser";
  public static final String REVISION = "f37034d";
}
