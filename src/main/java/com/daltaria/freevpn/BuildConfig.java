package com.daltaria.freevpn;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.daltaria.freevpn";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "admob";

  public static final int VERSION_CODE = 30;

  public static final String VERSION_NAME = "3.9";

  public static final String BASE_URL = "http://203.0.113.1/";

  public static final String BASE_URL_BACKUP = "http://203.0.113.2/";

  public static final String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

  public static final String ADMOB_APP_OPEN_KEY = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final String ADMOB_BANNER_KEY = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final String ADMOB_RECTANGLE_BANNER_KEY = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final String ADMOB_INTERSTITIAL_KEY = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

  public static final String FAN_BANNER_KEY = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

  public static final String FAN_INTERSTITIAL_KEY = "YOUR_PLACEMENT_ID";

  public static final String LANG_KEY = "lang";

  public static final String DISPLAY_MODE_KEY = "display_mode";

  public static final String PERSISTENT_NOTIF_KEY = "persistent_notif";

  public static final boolean SHOW_ADS = true;
}
