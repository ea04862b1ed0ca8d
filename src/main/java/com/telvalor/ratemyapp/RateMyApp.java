/*
 * Sends Android view intents to the Play Store and to Facebook. Rating and developer links first
 * try a market URI, then fall back to the https store page when no activity can handle it. Fan
 * page links use an fb URI chosen by the installed Facebook app's version code, or the web page
 * when Facebook is missing. Sharing sends the download link to the Facebook app, or opens the web
 * sharer when the app is absent. The fan page, share and download methods ignore a missing
 * handler.
 */
package com.telvalor.ratemyapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public class RateMyApp
{
    private static final String BASE_GAME_URL = "https://play.google.com/store/apps/details?id=";
    private static final String BASE_DEVELOPER_URL = "http://play.google.com/store/search?q=pub:";
    private static final String BASE_DEVELOPER_APP = "market://search?q=pub:";
    private static final String BASE_GAME_APP = "market://details?id=";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final int FACEBOOK_APP_MIN_VERSION = 3002850;
    private static final String FACEBOOK_SHARE_URL = "https://www.facebook.com/sharer/sharer.php?u=";

    public static void openRatingIntent(Context a_context)
    {
        // The caller's own package name identifies this app in the store, so the rating page is
        // for whatever app hosts this code.
        String package_name = a_context.getPackageName();
        try
        {
            Intent intent = getAppIntent(BASE_GAME_APP, package_name);
            a_context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // The web URL for the same page is used when no installed app handles the market
            // scheme.
            Intent intent = getUrlIntent(BASE_GAME_URL, package_name);
            a_context.startActivity(intent);
        }
    }

    public static void openDeveloperIntent(Context a_context)
    {
        try
        {
            Intent intent = getAppIntent(BASE_DEVELOPER_APP, CustomizableParameters.DEVELOPER_NAME);
            a_context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            Intent intent = getUrlIntent(BASE_DEVELOPER_URL, CustomizableParameters.DEVELOPER_NAME);
            a_context.startActivity(intent);
        }

    }

    private static Intent getAppIntent(String for_market, String package_name)
    {
        Uri uri = Uri.parse(for_market + package_name);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack. NEW_DOCUMENT together with
        // MULTIPLE_TASK opens it in a task of its own.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return i;
    }

    private static Intent getUrlIntent(String for_market, String package_name)
    {
        Uri uri = Uri.parse(for_market + package_name);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static void openFanpage(final Context a_context, FANPAGE_TYPE what)
    {
        Intent fbIntent = new Intent(Intent.ACTION_VIEW);
        // Both enum values set url in the switch. A null argument throws when the switch runs,
        // before this default is read.
        String url = "";
        switch(what)
        {
            case APP:
                url = getFacebookUrl(a_context, CustomizableParameters.FANPAGE_APP, CustomizableParameters.FANPAGE_APP_ID);
                break;
            case DEVELOPER:
                url = getFacebookUrl(a_context, CustomizableParameters.FANPAGE_DEVELOPER, CustomizableParameters.FANPAGE_DEVELOPER_ID);
                break;
        }
        fbIntent.setData(Uri.parse(url));
        try
        {
            a_context.startActivity(fbIntent);
        }
        catch (ActivityNotFoundException e) { }
    }

    private static String getFacebookUrl(final Context a_context, final String fanpage_url, final String fanpage_id)
    {
        PackageManager packageManager = a_context.getPackageManager();
        // When Facebook is not installed, NameNotFoundException is caught and this web URL is
        // returned unchanged.
        String url = fanpage_url;
        try
        {
            int versionCode = packageManager.getPackageInfo(FACEBOOK_PACKAGE, 0).versionCode;
            if(versionCode > FACEBOOK_APP_MIN_VERSION)
            {
                url = "fb://facewebmodal/f?href=" + fanpage_url;
            }
            else
            {
                url = "fb://page/" + fanpage_id;
            }
        }
        catch (PackageManager.NameNotFoundException e) { }
        return url;
    }

    public static void shareApp(Context a_context)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String downloadLink = BASE_GAME_URL + a_context.getPackageName();

        // The intent carries no data URI, so the plain text type and the link extra are what the
        // Facebook app receives.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, downloadLink);

        PackageManager pm = a_context.getPackageManager();
        try
        {
            PackageInfo fbInfo = pm.getPackageInfo(FACEBOOK_PACKAGE, 0);
            // This limits resolution to the Facebook app only.
            intent.setPackage(fbInfo.packageName);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            String sharerUrl = FACEBOOK_SHARE_URL + downloadLink;
            // The replacement intent drops the type and extra. The link is appended directly to
            // the sharer query.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
        }

        try
        {
            a_context.startActivity(intent);
        } catch (ActivityNotFoundException e){}
    }

    public static void downloadApp(Context a_context, String package_name)
    {
        String url = BASE_GAME_URL + package_name;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try
        {
            a_context.startActivity(intent);
        } catch (ActivityNotFoundException e){}
    }

    public enum FANPAGE_TYPE
    {
        APP,
        DEVELOPER
    }
}
