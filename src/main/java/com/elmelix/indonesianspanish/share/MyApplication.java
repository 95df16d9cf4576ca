/*
 * The static fields are the defaults. MainActivity reads the names when it is created and the
 * codes on every translate, so changing the codes redirects later translations.
 */
package com.elmelix.indonesianspanish.share;

import android.app.Application;

/**
 * The app's Application; holds the language pair that the main screen translates between.
 */
public class MyApplication extends Application {
    public static String firstLangCode = "id";
    public static String firstLang = "Indonesian";
    public static String secondLangCode = "es";
    public static String secondLang = "Spanish";
}
