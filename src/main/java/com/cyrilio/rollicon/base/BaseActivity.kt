/*
 * Base for activities that supply a layout id and setup hooks. onCreate applies optional immersive
 * styling, sets the content, pushes the activity onto ActivityStack, then calls initData and
 * initListeners in that order; onDestroy pops it again. onResume and onPause forward to Umeng
 * analytics. Permission checks store a callback, request only the missing permissions under
 * request code 1, and report either onEmpty when nothing is missing or denied, or onResult with
 * the denied list.
 */
package com.cyrilio.rollicon.base

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import app.activity.ActivityStack
import app.activity.ResultCallback
import com.umeng.analytics.MobclickAgent

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by checkAndRequestPermissions and read when the permission result arrives.
     */
    private var permissionListener: ResultCallback? = null

    abstract fun getLayoutId(): Int

    abstract fun initData(savedInstanceState: Bundle?)

    open fun initListeners() {}

    /**
     * Subclasses return true to have setImmersiveMode applied in onCreate.
     */
    override fun isImmersive(): Boolean = false

    open fun launchActivity(clazz: Class<*>) {
        val intent = Intent(this, clazz)
        startActivity(intent)
    }

    open fun setImmersiveMode() {
        // These flags lay content out behind the status and navigation bars without hiding the
        // bars.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE// 应用会一直保持状态栏、底部的导航栏的大小一致
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        // Bar colours can only be set from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = Color.TRANSPARENT
            window.statusBarColor = Color.TRANSPARENT
        }
        supportActionBar?.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window flags are applied before setContentView inflates the layout.
        if (isImmersive()) {
            setImmersiveMode()
        }
        setContentView(getLayoutId())
        ActivityStack.push(this)
        initData(savedInstanceState)
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.pop(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 1 is handled, the code checkAndRequestPermissions uses.
        if (requestCode != 1) {
            return
        }
        // an empty result means the request was interrupted
        if (grantResults.isEmpty()) {
            return
        }
        val resultList = ArrayList<String>()
        // Denied permissions are collected by index, e.g. results [GRANTED, DENIED] for [CAMERA,
        // STORAGE] report [STORAGE].
        for (i in grantResults.indices) {
            val result = grantResults[i]
            if (result != PackageManager.PERMISSION_GRANTED) {
                resultList.add(permissions[i])
            }
        }
        // A recreated activity has no listener, so a result from the old instance's request is
        // dropped.
        if (resultList.isEmpty()) {
            permissionListener?.onEmpty()
        } else {
            permissionListener?.onResult(resultList)
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    open fun checkAndRequestPermissions(permissions: Array<String>, listener: ResultCallback) {
        permissionListener = listener
        // The check and the request run against the activity returned by ActivityStack.top(), so
        // the result is delivered to that activity.
        val context = ActivityStack.top()

        val resultList = ArrayList<String>()
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(context!!, perm) != PackageManager.PERMISSION_GRANTED) {
                resultList.add(perm)
            }
        }

        if (resultList.isEmpty()) {
            // When everything is already granted, onEmpty is called right away and no system
            // dialog appears.
            permissionListener!!.onEmpty()
        } else {
            val array = resultList.toTypedArray()
            ActivityCompat.requestPermissions(context!!, array, 1)
        }
    }
}
