/*
 * Holds app-wide settings as static fields: store link parts, screen titles, loading text, tab
 * labels, ad settings, splash delay and feature flags.
 */
package com.ObteRo.Divorce.Book.util;

/**
 * 
 * Class to manage all constants to be used in the app
 * 
 */
public class AppConstants
{
    public static final String PUBLISHER_NAME = "ExampleApps";
    
    public static final String       APP_PACKAGE                 = "com.ExampleApps.Divorce.Book";
    public static final String       APP_PLAYSTORE_URL_PART_1    = "https://play.google.com/store/apps/details?id=";

    public static final String       DETAILS_SCREEN_TITLE        = "Page";
    public static final CharSequence LOADING_MESSAGE             = "Loading data please wait...";
    public static final String       WHEEL_VALUE                 = "Page";
    /**
     * Not final, so other code can change it at runtime.
     */
    public static int       TOTAL_ITEMS_COUNT                    = 123;
    
    /**
     * HomeAdapter reads indexes 0 to 5 and pairs each label with the icon at the same index, so
     * order and length must stay matched.
     */
    public static String[] tabNames = {"Divorce Book", "Our Work", "Send to Friend", "Rate Us", "Feedback", "Exit"};

    public static String MY_INTERSTITIAL_UNIT_ID =  "ca-app-pub-0000000000000000/0000000000";
    public static int INTERSTITIAL_AD_INTERVAL = 7;

    /**
     * 4000 ms is four seconds.
     */
    public static final int   SPLASH_SCREEN_WAIT_MILLISEC = 4000;
    public static final boolean SHOW_SENDER = false;
    public static final boolean ENABLE_FACEBOOK = false;
}
