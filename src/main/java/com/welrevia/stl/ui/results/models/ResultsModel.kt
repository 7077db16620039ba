/*
 * Holds one draw result; the numbers arrive as one comma-separated string, and the date and time
 * are joined for display.
 */
package com.welrevia.stl.ui.results.models

import com.welrevia.stl.common.ViewHolderData
import com.welrevia.stl.enums.Draws

data class ResultsModel(
    var id : Int = 0,
    var type : Draws? = null,
    var resultTime : String? = null,
    var resultDate : String? = null,
    var result : String? = null,
    var status : Boolean? = null
) : ViewHolderData() {

    fun getResults() : List<String>{
        // A null result gives an empty list, and "1,2" gives ["1", "2"]; spaces are not trimmed.
        return result?.split(",") ?: listOf()
    }

    fun getDateTime() : String{
        return  "$resultDate $resultTime"
    }

}
