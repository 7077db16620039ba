package com.welrevia.stl.application

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

/**
 * Hilt needs this annotation on the Application class to set up injection.
 */
@HiltAndroidApp
class StlApplication : Application() {

}
