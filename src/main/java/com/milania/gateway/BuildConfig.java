package com.milania.gateway;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "com.milania.gateway";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "11.8.1";
  public static final String LIBRARY_PACKAGE_NAME = "com.milania.gateway";
  public static final String BUILD_USER_ID = "jdoe";
  public static final String REVISION = "0370550";
}
