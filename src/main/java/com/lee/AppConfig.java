/*
 * Compile-time build constants for the app: a debug flag, application id, build type, flavor,
 * version code and name, a source revision and a boolean named enabled.
 */
package com.lee;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lee.orange.record.books";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "v1.8.1";

  public static final String GIT_REVISION = "1c460d14e2";
  public static final boolean enabled = true;
}
