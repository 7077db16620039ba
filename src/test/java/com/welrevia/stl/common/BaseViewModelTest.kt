/*
 * Checks that userSessionExpired raises the sessionExpired event only when the shared
 * currentUserRole is USER or ADMIN, not when it is null or NON_USER. The role is static state on
 * BaseViewModel, so tearDown resets it to null to keep it from leaking into other tests.
 */
package com.welrevia.stl.common

import com.welrevia.stl.testing.TestApp
import com.welrevia.stl.ui.main.UserRoles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @After
    fun tearDown() {
        BaseViewModel.currentUserRole = null
    }

    @Test
    fun sessionExpiryReachesOnlyASignedInRole() {
        val expiredFor = listOf(null, UserRoles.NON_USER, UserRoles.USER, UserRoles.ADMIN).map { role ->
            BaseViewModel.currentUserRole = role
            val viewModel = object : BaseViewModel() {}
            viewModel.userSessionExpired()
            TestApp.idle()
            viewModel.sessionExpired.value?.peekContent() == true
        }
        assertEquals(listOf(false, false, true, true), expiredFor)
    }
}
