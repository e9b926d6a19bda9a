/*
 * Maps page names to PageBean entries read once from the bundled asset
 * statistics/statistics_activity.xml. getActivityInfo loads the file into a static ArrayMap on
 * first use and answers later lookups from that cache.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Xml;

import java.io.InputStream;

import org.cocos2dx.javascript.stats.applog.bean.PageBean;
import org.xmlpull.v1.XmlPullParser;

public class OnlineStatisticsCodeUtil {
    /**
     * Cache shared by all callers. It is null until the first lookup and is then kept for the life
     * of the process.
     */
    private static ArrayMap<String, PageBean> mActivityMap;

    public static PageBean getActivityInfo(Context context, String str) {
        ArrayMap<String, PageBean> arrayMap = mActivityMap;
        // readStatisticsXml never returns null, so after the first call the map is cached even if
        // it is empty, and a failed read is not retried.
        if (arrayMap == null) {
            arrayMap = readStatisticsXml(context);
            mActivityMap = arrayMap;
        }

        // Returns null for a name that has no activity entry in the file.
        return (arrayMap == null || !arrayMap.containsKey(str)) ? null : mActivityMap.get(str);

    }

    /**
     * 读取xml文件  加载数据到链表当中
     */
    private static ArrayMap<String, PageBean> readStatisticsXml(Context context) {
        ArrayMap<String, PageBean> arrayMap = new ArrayMap();
        try {
            InputStream open = context.getAssets().open("statistics/statistics_activity.xml");
            XmlPullParser newPullParser = Xml.newPullParser();
            newPullParser.setInput(open, "utf-8");
            int eventType = newPullParser.getEventType();

            // Only start tags matter. Each activity tag with a name attribute becomes an entry
            // keyed by that name, showname may be null, and a repeated name replaces the earlier
            // entry.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("activity".equals(newPullParser.getName())) {
                            String attributeValue = newPullParser.getAttributeValue(null, "name");
                            String attributeValue2 = newPullParser.getAttributeValue(null, "showname");
                            if (attributeValue != null) {
                                arrayMap.put(attributeValue, new PageBean(attributeValue, attributeValue2));
                            }
                        }
                        break;

                }
                eventType = newPullParser.next();
            }
            open.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayMap;
    }
}
