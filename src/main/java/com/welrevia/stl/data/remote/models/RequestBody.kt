/*
 * Shared contract for request models that can turn themselves into key-value maps.
 */
package com.welrevia.stl.data.remote.models

interface RequestBody {
    fun toMap(): Map<String, Any>
}
