package com.welbero;

/**
 * 自动生成的帮助类，用于构建属性（BuildConfig）
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.monitor.bzcy";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "oppo";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.2";
}
