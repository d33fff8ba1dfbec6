package com.milania.http;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.milania.http";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "2.7.3";
  public static final String LIBRARY_PACKAGE_NAME = "com.milania.http";
  public static final String BUILD_USER_ID = "asmith";
  public static final String REVISION = "a9f77f4";
}
