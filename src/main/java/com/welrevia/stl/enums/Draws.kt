/*
 * Lists the draw types, each with the short key that identifies it and its logo drawable. A
 * companion lookup maps a key back to its draw.
 */
package com.welrevia.stl.enums

import com.welrevia.stl.R

enum class Draws {
    DRAW_2D {
        override val key: String get() = "2D"
        override val icon: Int get() = R.drawable.logo_2d
    },

    DRAW_2D_STL {
        override val key: String get() = "L2"
        override val icon: Int get() = R.drawable.stl_logo
    },

    DRAW_3D {
        override val key: String get() = "3D"
        override val icon: Int get() = R.drawable.logo_swertres
    },

    DRAW_4D {
        override val key: String get() = "4D"
        override val icon: Int get() = R.drawable.logo_4d
    };

    abstract val key: String
    abstract val icon: Int

    companion object {
        /**
         * The map is built once from all entries, so keys must stay unique; on a duplicate, the
         * later entry would replace the earlier one.
         */
        private val map = entries.associateBy { it.key }
        /**
         * The lookup is exact and case-sensitive: "3D" yields DRAW_3D, while "3d" or an unknown
         * key yields null.
         */
        fun getKey(type: String): Draws? = map[type]
    }
}
