/*
 * One list row: an integer view type from the constants below plus an optional payload.
 * BaseRecyclerViewAdapter uses type as the view type and compares type and data when diffing.
 */
package com.welrevia.stl.common

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class ViewHolderModel(
    @ViewHolderTypeDef val type: Int,
    val data: ViewHolderData? = null
) {

    /**
     * Source-only retention, so the IntDef lets lint check type arguments but leaves nothing at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        HEADER,
        TEXT,
        RESULT,
        DRAW_TYPE,
        DATA_INFO,
        DETAIL,
        BET_GAME_2D,
        BET_GAME_3D,
        BET_GAME_4D,
        BET_GAME_2D_STL,
        LOADER
    )
    annotation class ViewHolderTypeDef

    companion object {
        const val HEADER = 1
        const val TEXT = 2
        const val RESULT = 3
        const val DRAW_TYPE = 4
        const val DATA_INFO = 5
        const val DETAIL = 6
        const val BET_GAME_2D = 7
        const val BET_GAME_3D = 8
        const val BET_GAME_4D = 9
        const val BET_GAME_2D_STL = 11
        const val LOADER = 10
    }

}
