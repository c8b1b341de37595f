package app.adparam;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class AssetReader {
    public static final AssetReader INSTANCE = new AssetReader();

    /**
     * Reads a whole asset as UTF-8 text. Returns an empty string when the file is missing or
     * cannot be read.
     */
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
            // An InputStreamReader is never a BufferedReader, so this always wraps it with an
            // 8192-char buffer.
            Reader bufferedSource = (Object) streamReader instanceof BufferedReader
                    ? (BufferedReader) (Object) streamReader
                    : new BufferedReader(streamReader, 8192);
            BufferedReader reader = (BufferedReader) bufferedSource;
            Throwable failure = null;

            String text;
            try {
                BufferedReader it = reader;
                String content = TextStreamsKt.readText(it);
                text = content;
            } catch (Throwable e) {
                failure = e;
                throw e;
            } finally {
                // Closes the reader on both paths; a close failure is attached to the original
                // error if one was thrown.
                CloseableKt.closeFinally(reader, failure);
            }

            return text;
        } catch (Exception e) {
            return "";
        }
    }
}
