/*
 * Reads the system's notification setting and the text color of a default notification layout.
 * getNotificationColor builds an empty notification, inflates its content layout and takes the
 * title's text color, falling back to findColor's breadth-first scan of the view tree.
 * isDarkNotificationTheme then compares that color with black through isSimilarColor.
 * isNotificationEnabled answers whether the app may post notifications and also stores the answer
 * in the shared static pushstat.
 */
package org.cocos2dx.javascript.stats.applog.util;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;

public class NotificationUtil {
    /**
     * Passed to NotificationCompat.Builder in getNotificationColor only; no channel is registered
     * in this class.
     */
    private static String notifyChannelId = "channel_notify_id";
    /**
     * Last permission result as text: "1" allowed, "0" blocked, "-1" when the check could not run.
     * It is null until the first isNotificationEnabled call and is overwritten on each call.
     */
    public static String pushstat;

    /**
     * Walks the tree breadth-first: it queues the root, appends every child ViewGroup to the tail,
     * and records the color of each TextView whose color is not -1 (0xFFFFFFFF). The last such
     * TextView visited wins, and a tree with none returns 0.
     */
    private static int findColor(ViewGroup viewGroup) {
        int color = 0;
        LinkedList<ViewGroup> linkedList = new LinkedList<>();
        linkedList.add(viewGroup);
        while (linkedList.size() > 0) {
            ViewGroup first = linkedList.getFirst();
            for (int i = 0; i < first.getChildCount(); i++) {
                if (first.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) first.getChildAt(i));
                } else if ((first.getChildAt(i) instanceof TextView) && ((TextView) first.getChildAt(i)).getCurrentTextColor() != -1) {
                    color = ((TextView) first.getChildAt(i)).getCurrentTextColor();
                }
            }
            // Drops the processed head; the loop ends once no ViewGroups remain queued.
            linkedList.remove(first);
        }
        return color;
    }

    private static int getNotificationColor(Context context) {
        Notification notification;
        // Any failure while building is treated like a missing content view.
        try {
                 notification = new NotificationCompat.Builder(context,notifyChannelId).build();
        } catch (Exception e) {
            notification = null;
            e.printStackTrace();
        }
        if (notification == null || notification.contentView == null) {
            Log.e("getui", "getNotificationColor");
            // -1 is 0xFFFFFFFF, whose distance from black is about 441, so a failed lookup counts
            // as not dark.
            return -1;
        }
        int i = notification.contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(i, null, false);
        // The platform title view is preferred; only layouts without it fall back to scanning
        // every TextView.
        if (viewGroup.findViewById(android.R.id.title) != null) {
            return ((TextView) viewGroup.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findColor(viewGroup);
    }

    public static boolean isDarkNotificationTheme(Context context) {
        // -16777216 is 0xFF000000, opaque black, so this is true when the text color lies within
        // distance 180 of black. For example, 0xFF333333 gives sqrt(3*51²) ≈ 88 and returns true.
        // A scan that found nothing returns 0, which the alpha mask also turns into black, so it
        // counts as dark.
        return isSimilarColor(-16777216, getNotificationColor(context));
    }


    public static boolean isNotificationEnabled(Context context) {
        // API 24 and later ask NotificationManager directly, API 19 to 23 go through AppOpsManager
        // by reflection, and older releases cannot check and report enabled.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Boolean flag = notificationManager.areNotificationsEnabled();
            pushstat = flag ? "1" : "0";
            return flag;
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            AppOpsManager notificationManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try{
                Class  appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method  checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",Integer.TYPE, Integer.TYPE, String.class);
                Field  opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // OP_POST_NOTIFICATION is static, so the object passed to get is ignored.
                int  value = (Integer)opPostNotificationValue.get(Integer.class);
                boolean flag = ((Integer)checkOpNoThrowMethod.invoke(notificationManager,value,uid,pkg)
                )== AppOpsManager.MODE_ALLOWED;
                pushstat = flag ? "1" : "0";
                return flag;
            }catch(NoSuchMethodException | NoSuchFieldException | InvocationTargetException
                    | IllegalAccessException | RuntimeException | ClassNotFoundException e) {
                // When the reflective lookup or call fails, the method reports enabled while
                // pushstat marks the result as unknown.
                pushstat = "-1";
                return true;
            }
        } else {
            pushstat = "-1";
            return true;
        }
    }

    /**
     * 判断两种颜色相似度
     *
     * @param a c1
     * @param b c2
     * @return 相似/不相似
     */
    private static boolean isSimilarColor(int a, int b) {
        float threshold = 180;
        // Forcing full alpha keeps the alpha byte out of the comparison, so only red, green and
        // blue are measured.
        a = 0xff000000 | a;
        b = 0xff000000 | b;
        int colorX = Color.red(a) - Color.red(b);
        int colorY = Color.green(a) - Color.green(b);
        int colorZ = Color.blue(a) - Color.blue(b);


        // Euclidean distance in RGB space, from 0 up to about 441.7. White against black gives
        // sqrt(3*255²) ≈ 441.7, which is not similar.
        Double diff = Math.sqrt(colorX * colorX + colorY * colorY + colorZ * colorZ);
        return diff < threshold;
    }
}
