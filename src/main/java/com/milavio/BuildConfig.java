package com.milavio;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.milavio.dialer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dialerGooglePlay";
  public static final int VERSION_CODE = 170029;
  public static final String VERSION_NAME = "17.0.29";
  public static final String FLAVOR_application = "dialer";
  public static final String FLAVOR_buildType = "googlePlay";
  public static final String ClientAppKey = "ANDROID_TESTS";
  public static final String APP_BEARER = "er3.rsx.j8d";
}
