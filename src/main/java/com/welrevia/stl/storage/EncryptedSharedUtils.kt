/*
 * Builds the master key that encrypts the stored preferences, under the library's default alias
 * with the AES-256-GCM scheme.
 */
package com.welrevia.stl.storage

import android.content.Context

import androidx.security.crypto.MasterKey

object EncryptedSharedUtils {
     fun createMasterKey(context: Context): MasterKey {
        return MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    }
}
