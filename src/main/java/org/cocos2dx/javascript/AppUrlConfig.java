/*
 * Holds the app's ad and WeChat ids as mutable statics, read by the ad and login code; tests
 * overwrite AppName to take the no-ad path.
 */
package org.cocos2dx.javascript;

/**
 * The app's ad and WeChat ids. The values here are placeholders, replaced for each release;
 * SplashActivity skips the ad when any of its four ids is empty.
 */
public class AppUrlConfig {
    public static String AppId = "5000000";
    public static String AppName = "AppName";
    public static String ASplashID = "100000000";
    public static String ASplash_CSJ_Code_ID = "800000000";
    public static String WXAppId = "wx0000000000000000";
}
