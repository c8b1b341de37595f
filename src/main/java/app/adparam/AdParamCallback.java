package app.adparam;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stores the ad params that downloadAdParams fetched in ad_cache/ad_params.json, where
 * loadAdParams reads them. A failed call or response leaves the cache as it is.
 */
public final class AdParamCallback implements Callback {
    public final Context context;

    public AdParamCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("AdParamUtils", "download failed", e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (!response.isSuccessful()) {
                return;
            }
            File file = new File(context.getFilesDir(), "ad_cache" + File.separator + "ad_params.json");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(response.body().bytes());
            }
        } finally {
            response.close();
        }
    }
}
