package uni.UNIBA0B27D;

public final class BuildConfig {
    public static final String APPLICATION_ID = "uni.UNIBA0B27D";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 20007;
    public static final String VERSION_NAME = "2.0.7";
    public static final boolean DEBUG = false;
}
