package com.welrevia.stl

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welrevia.stl.testing.AndroidKeyStoreStandIn
import com.welrevia.stl.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start in its host, Robolectric: launches MainActivity through StlApplication, lets
 * the screen settle for a few seconds against the server that -Dstl.baseUrl names, and prints the
 * texts it shows. Not a test: `mvn test` leaves it out (README: "Start").
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val until = System.currentTimeMillis() + (System.getProperty("stl.wait", "4000").toLong())
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println("==== screen: ${activity.supportActionBar?.title}")
        printTexts(activity.window.decorView)
        println("====")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
