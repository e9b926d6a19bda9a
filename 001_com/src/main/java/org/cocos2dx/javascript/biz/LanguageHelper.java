package org.cocos2dx.javascript.biz;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.Locale;

/**
 * The app's language: the one the game chose (config "lang"), else the system's.
 */
public class LanguageHelper {

    private static final String KEY_LANG = "lang";

    public static String getCurrentLanguage() {
        return AppSPHolder.AppInfoSp.getString(KEY_LANG, Locale.getDefault().getLanguage());
    }

    /** Stores the language and makes it the app's locale. */
    public static void setLanguage(String language) {
        AppSPHolder.AppInfoSp.put(KEY_LANG, language);
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Resources resources = AppManager.getApp().getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
