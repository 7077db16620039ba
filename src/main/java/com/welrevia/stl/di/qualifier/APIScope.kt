/*
 * Declares a custom Dagger scope annotation, kept at runtime.
 */
package com.welrevia.stl.di.qualifier

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class APIScope
