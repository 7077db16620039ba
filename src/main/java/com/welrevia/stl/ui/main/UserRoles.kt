/*
 * Turns a stored user-type string into a role; toUserRole only ever returns ADMIN, USER or
 * NON_USER.
 */
package com.welrevia.stl.ui.main

enum class UserRoles(private val key: String) {
    ADMIN("admin"),
    USER("user"),
    NON_USER("non-user"),
    AGENT("agent"),
    BETTOR("bettor"),
    TELLER("teller"),
    PAYOUT("payout"),
    ;

    companion object {
        /**
         * The match is exact and case-sensitive: "payout" gives ADMIN, "agent" gives USER, and ""
         * or "Admin" gives NON_USER.
         */
        fun toUserRole(key: String): UserRoles {
            return if (key == TELLER.key || key == PAYOUT.key || key == BETTOR.key || key == ADMIN.key) {
                UserRoles.ADMIN
            } else {
                if (key == AGENT.key || key == USER.key) {
                    UserRoles.USER
                } else {
                    UserRoles.NON_USER
                }
            }
        }
    }
}
