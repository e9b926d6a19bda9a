/*
 * Reads and writes the game's string settings in the AppInfoSp store, and also ties the "lang" key
 * to LanguageHelper.
 */
package org.cocos2dx.javascript.bridge.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import org.cocos2dx.javascript.biz.LanguageHelper;
import org.cocos2dx.javascript.utils.SysUtils;

public class CocosConfigHelper {

  public String getConfig(String config, String defaultValue) {
    if (!TextUtils.isEmpty(config)) {

      // For "lang", the fallback is the current language instead of the game's default, so an
      // unsaved language reads as the one in use.
      String value = defaultValue;
      if (config.equals("lang")) {
        value = LanguageHelper.getCurrentLanguage();
      }

      return AppSPHolder.AppInfoSp.getString(config,value);
    }
    return defaultValue;
  }

  public void setConfig(String config, String value) {
    if (!TextUtils.isEmpty(config)) {
      AppSPHolder.AppInfoSp.put(config,value);
      if (config.equals("lang")) {
        // 切换语言后延迟重启App
        ThreadUtils.runOnUiThreadDelayed(() -> {
          LanguageHelper.setLanguage(value);
          SysUtils.relaunchApp(true);
        }, 500);
      }
    }
  }

}
