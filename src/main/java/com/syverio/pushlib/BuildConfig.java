package com.syverio.pushlib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEVELOP = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.syverio.pushlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.syverio.pushlib";
  public static final String xiaomiPushId = "";
  public static final String xiaomiPushKey = "";
  public static final String umengPushKey = "";
  public static final String umengPushSecret = "";
}
