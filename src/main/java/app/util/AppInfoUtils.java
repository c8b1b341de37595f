/*
 * Static helpers over PackageManager: list launchable packages, look up an app's icon and label,
 * start an app, and turn its icon into a Bitmap. getAppIconBitmap builds on getAppIcon. Lookups
 * catch a missing package and fall back to the bundled icon, an empty label or a null bitmap
 * instead of throwing.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.mera.rollicon.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件相关的工具类
 */
public class AppInfoUtils {


    /**
     * 启动器包名
     */
    public static List<String> getLauncherPackageNames(Context context) {
        // A List checked with contains keeps first-seen order and drops repeats, so an app with
        // two launcher activities appears once.
        List<String> packageNames = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // One ResolveInfo comes back per matching activity, which is why duplicate package names
        // are possible.
        List<ResolveInfo> info = context
                .getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : info) {
            String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (packageNames.contains(packageName)) {
                continue;
            }
            // Skips this app's own package so it never lists itself.
            if (TextUtils.equals(context.getPackageName(), packageName)) {
                continue;
            }
            packageNames.add(packageName);
        }
        return packageNames;
    }


    /**
     * 获取app icon, Drawable类型
     *
     * @param context     上下文
     * @param packageName 包名
     * @return Drawable
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        Drawable icon;
        try {
            PackageManager pm = context.getPackageManager();
            icon = pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package falls back to the bundled launcher icon, so callers still receive
            // a drawable.
            icon = ContextCompat.getDrawable(context, R.drawable.ic_launcher);
        }
        return icon;
    }

    /**
     * 获取app名称
     *
     * @param context     上下文
     * @param packageName 包名
     * @return applicationName
     */
    public static String getAppLabel(Context context, String packageName) {
        // Stays empty when the package is not found, so a caller such as AppEntityMapper stores an
        // empty app name rather than failing.
        String appLabel = "";
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            appLabel = pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appLabel;
    }


    /**
     * 根据包名打开App
     */
    public static void launchApp(Context context, String pkgName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        // An uninstalled package, or one with no launcher activity, has no intent to start.
        if (launchIntent == null) {
            return;
        }
        // Starting an activity from a non-Activity context, such as a service, needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launchIntent);
    }

    public static Bitmap getAppIconBitmap(Context context, String packageName) {
        Bitmap bitmap = null;
        try {
            Drawable icon = getAppIcon(context, packageName);
            // Below API 26 the icon is cast to BitmapDrawable whatever its type; a drawable of
            // another type on those versions ends in the catch below and gives null.
            if (icon instanceof BitmapDrawable || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                BitmapDrawable bd = (BitmapDrawable) icon;
                bitmap = bd.getBitmap();
            } else if (icon instanceof AdaptiveIconDrawable) {
                Drawable[] layers = new Drawable[2];
                layers[0] = ((AdaptiveIconDrawable) icon).getBackground();
                layers[1] = ((AdaptiveIconDrawable) icon).getForeground();
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                int w = layerDrawable.getIntrinsicWidth();
                int h = layerDrawable.getIntrinsicHeight();
                // createBitmap throws when the width or height is zero or negative; the catch then
                // leaves the result null.
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                // Bounds must be set before draw; matching them to the canvas makes the layers
                // fill the whole bitmap.
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On API 26 and above, a drawable that is neither bitmap nor adaptive matches no branch
        // and returns null.
        return bitmap;
    }
}
