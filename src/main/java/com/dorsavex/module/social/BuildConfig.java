package com.dorsavex.module.social;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.dorsavex.module.social";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "5.10.0";
  public static final String BUILD_USER_ID = "build-user";
  public static final String LIBRARY_PACKAGE_NAME = "com.dorsavex.module.social";
  public static final String REVISION = "21b64e8";
}
