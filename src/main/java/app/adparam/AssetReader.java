/*
 * Reads an entire asset file as UTF-8 text through an 8192-character buffered reader and closes
 * the reader before returning. Any exception while opening or reading yields an empty string, so
 * callers cannot tell a missing asset from an empty one.
 */
package app.adparam;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AssetReader {
    public static final AssetReader INSTANCE = new AssetReader();

    public static final String readAsset(Context context, String file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");

        try {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            AssetManager assets = resources.getAssets();
            InputStream stream = assets.open(file);
            Intrinsics.checkNotNullExpressionValue(stream, "context.resources.assets.open(file)");
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(stream, charset);
            BufferedReader reader = new BufferedReader(streamReader, 8192);
            // Holds whatever readText throws, so closeFinally can close the reader and attach any
            // close error as suppressed instead of hiding the original.
            Throwable failure = null;

            String text;
            try {
                text = TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                CloseableKt.closeFinally(reader, failure);
            }

            return text;
        } catch (Exception e) {
            return "";
        }
    }
}
