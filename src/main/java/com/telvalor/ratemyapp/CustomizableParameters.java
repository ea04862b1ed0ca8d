/*
 * Constants that RateMyApp reads to build Facebook fan page links and Play Store publisher
 * searches.
 */
package com.telvalor.ratemyapp;

public class CustomizableParameters
{
    public static final String SLOWKO_PACKAGE = "com.telvalor.slowko";
    final static String FANPAGE_APP = "https://www.facebook.com/exampleapp";
    final static String FANPAGE_APP_ID = "Example App";
    final static String FANPAGE_DEVELOPER = "https://www.facebook.com/examplestudio";
    final static String FANPAGE_DEVELOPER_ID = "Example Studio";
    /**
     * The plus stands for a space once this is appended to the store search query.
     */
    final static String DEVELOPER_NAME = "Example+Studio";
}
