/*
 * Checks that UserRoles.toUserRole maps teller, payout, bettor and admin to ADMIN, and agent and
 * user to USER. The mapping is case-sensitive, so any other text, including "Admin" and a blank,
 * becomes NON_USER.
 */
package com.welrevia.stl.ui.main

import org.junit.Assert.assertEquals
import org.junit.Test

class UserRolesTest {
    @Test
    fun mapsEachStoredTypeToTheRoleThatPicksTheMenu() {
        val roles = listOf("teller", "payout", "bettor", "admin", "agent", "user", "non-user", "Admin", "")
            .associateWith { UserRoles.toUserRole(it) }
        assertEquals(mapOf(
            "teller" to UserRoles.ADMIN, "payout" to UserRoles.ADMIN, "bettor" to UserRoles.ADMIN,
            "admin" to UserRoles.ADMIN, "agent" to UserRoles.USER, "user" to UserRoles.USER,
            "non-user" to UserRoles.NON_USER, "Admin" to UserRoles.NON_USER, "" to UserRoles.NON_USER,
        ), roles)
    }
}
