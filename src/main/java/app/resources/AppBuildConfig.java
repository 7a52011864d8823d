package app.resources;

/**
 * The build's constants (what the Android build would generate as BuildConfig); ACRA reads them.
 */
public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qualenor.shahe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 132;
  public static final String VERSION_NAME = "1.3.2";
}
