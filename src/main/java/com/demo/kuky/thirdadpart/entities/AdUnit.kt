/*
 * One ad unit's ids, platform, quantity and keywords, filled from JSON by Gson.
 */
package com.demo.kuky.thirdadpart.entities

data class AdUnit(val ad_app_id: String = "",
                  val ad_unit_id: String = "",
                  val platform: String = "",
                  val quantity: Int = 0,
                  val keywords: String = "")
