package com.welrevia.stl.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welrevia.stl.application.StlApplication

/**
 * View models of the activity, and those fragments share through it, come from the app's component.
 */
abstract class BaseActivity : AppCompatActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as StlApplication).component.viewModelFactory()
}
