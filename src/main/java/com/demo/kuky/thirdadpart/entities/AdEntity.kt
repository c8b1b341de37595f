package com.demo.kuky.thirdadpart.entities

/**
 * 具体的广告注册数据类型
 */
data class AdEntity(val position: String = "",
                    val max: Int = 0,
                    val units: List<AdUnit>)
