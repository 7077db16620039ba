/*
 * Builds the app-wide StlComponent once in onCreate; fragments read it from here for view-model
 * factories and injection.
 */
package com.welrevia.stl.application

import android.app.Application
import com.welrevia.stl.di.StlComponent
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class StlApplication : Application() {
    lateinit var component: StlComponent

    override fun onCreate() {
        super.onCreate()
        component = StlComponent.create(this, resources)
    }
}
