/*
 * Decodes an asset file into a Bitmap, closing the stream through try-with-resources. A missing
 * file or any other exception gives null. The method is static, so callers need no INSTANCE.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public final class AssetBitmapLoader {
    public static final AssetBitmapLoader INSTANCE = new AssetBitmapLoader();

    public static final Bitmap loadAssetBitmap(Context context, String file) {
        Bitmap ret;
        try (InputStream is = context.getResources().getAssets().open(file)) {
            ret = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }
}
