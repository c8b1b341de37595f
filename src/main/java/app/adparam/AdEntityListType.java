/*
 * Gson type token for deserializing a list of AdEntity objects.
 */
package app.adparam;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class AdEntityListType extends TypeToken<List<? extends AdEntity>> {
}
