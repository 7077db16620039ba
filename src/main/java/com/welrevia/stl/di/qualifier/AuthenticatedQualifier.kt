/*
 * Marks the token-carrying binding wherever a public binding of the same type also exists.
 */
package com.welrevia.stl.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthenticatedQualifier
