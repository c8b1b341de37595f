/*
 * Loads a JSON list of ad entities from a cache file under the app's files directory, falling back
 * to the bundled ad_default.json asset when the file is missing or too short. Refreshes go through
 * downloadAdParams, which reads a URL from the ad_configs.json asset and enqueues an OkHttp
 * request handled by AdParamCallback, so the current call still parses whatever content it already
 * has. It also keeps per-tag integer counters in preferences, clears them when the day of year
 * changes, and looks up entities by position and units by platform.
 */
package app.adparam

import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import app.prefs.PrefsHelper
import com.demo.kuky.thirdadpart.entities.AdEntity
import com.demo.kuky.thirdadpart.entities.AdUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 广告参数工具类
 */
internal object AdParamUtils {

    @JvmStatic
    fun fetchAdParamsIfMissing(context: Context) {
        // Only existence is checked here; stale or too-short files are handled in loadAdParams.
        if (isAdParamFileMissing(context)) downloadAdParams(context)
    }

    @JvmStatic
    fun loadAdParams(context: Context): List<AdEntity> {
        val file = File(context.filesDir, "ad_cache${File.separator}ad_params.json")
        val data = when {
            (file.exists() && file.length() >= 10) -> {
                // Example: a 500-byte file last modified two hours ago exceeds the 3,600,000 ms
                // limit, so a download is enqueued, but the enqueue returns at once and the
                // existing content is parsed below.
                if (System.currentTimeMillis() - file.lastModified() > 60 * 60 * 1000) downloadAdParams(context)
                file.readText().let {
                    // The check is repeated on the text because file.length counts bytes while
                    // this counts characters; under 10 characters the bundled default is used.
                    if (it.length < 10) AssetReader.readAsset(context, "ad_default.json") else it
                }
            }
            else -> {
                AssetReader.readAsset(context, "ad_default.json").also {
                    downloadAdParams(context)
                }
            }
        }
        // Malformed JSON yields an empty list instead of throwing, so callers must cope with
        // having no entities.
        return try {
            Gson().fromJson<List<AdEntity>>(data, object : TypeToken<List<AdEntity>>() {}.type)
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }
    }

    fun isAdbEnabled(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.ADB_ENABLED, 0) > 0

    private fun isAdParamFileMissing(context: Context): Boolean {
        val f = File(context.filesDir, "ad_cache${File.separator}ad_params.json")
        return !f.exists()
    }

    private fun downloadAdParams(context: Context) {
        val url = readConfigValue(context, "ad_param_url")
        Log.i("AdParamUtils", "url: $url")
        // With no configured URL nothing is fetched, and the bundled default keeps being used
        // while no cache file exists.
        if (url.isBlank()) return
        OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
                .newCall(Request.Builder().url(url).build())
                .enqueue(AdParamCallback(context))
    }

    /**
     * The count is stored under the tag exactly as given; an unset tag reads as 0, so the first
     * call stores 1.
     */
    @JvmStatic
    fun incrementTagCount(context: Context, tag: String) =
            setTagCount(context, tag, getTagCount(context, tag) + 1)

    @JvmStatic
    fun resetDailyCounts(context: Context, vararg tags: String) {
        // The stored day defaults to 0, which no DAY_OF_YEAR value (1 to 366) equals, so the first
        // call always resets.
        val lastDay = PrefsHelper.getInt(context, "ad_day", 0)
        val cal = Calendar.getInstance()
        val cDay = cal.get(Calendar.DAY_OF_YEAR)
        if (cDay != lastDay) {
            PrefsHelper.putInt(context, "ad_day", cDay)
            // Resets the prefixed keys, e.g. tag "splash" clears "com.ad.preference.splash".
            tags.forEach { tag -> setTagCount(context, buildPreferenceKey(tag), 0) }
        }
    }

    @JvmStatic
    fun getTagCount(context: Context, tag: String): Int =
            PrefsHelper.getInt(context, tag, 0)

    @JvmStatic
    fun setTagCount(context: Context, tag: String, count: Int) =
            PrefsHelper.putInt(context, tag, count)

    @JvmStatic
    fun buildPreferenceKey(tag: String) = "com.ad.preference.$tag"

    /**
     * The platform match is exact and case-sensitive; the first matching unit wins, and null means
     * none matched.
     */
    @JvmStatic
    fun findUnitByPlatform(adEntity: AdEntity, unitTag: String): AdUnit? =
            adEntity.units.firstOrNull { TextUtils.equals(it.platform, unitTag) }

    private fun readConfigValue(context: Context, key: String): String {
        val json = AssetReader.readAsset(context, "ad_configs.json")
        if (json.isBlank()) return ""
        val obj = JSONObject(json)
        // A blank asset or an absent key gives an empty string, which downloadAdParams treats as
        // no URL.
        return if (obj.has("ad_param_url")) obj.optString(key) else ""
    }

    /**
     * Both sides are lowercased, so "Banner" matches "banner"; the first match wins, and null
     * means none matched.
     */
    @JvmStatic
    fun findEntityByPosition(params: List<AdEntity>, positionTag: String): AdEntity? =
            params.firstOrNull { TextUtils.equals(it.position.lowercase(), positionTag.lowercase()) }

}
