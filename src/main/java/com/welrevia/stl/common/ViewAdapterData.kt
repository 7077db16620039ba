/*
 * Selects setDataItem's notification: one changed index, several, a full refresh, an appended last
 * row, or one removal.
 */
package com.welrevia.stl.common

sealed class ViewAdapterData {
    data object New : ViewAdapterData()
    data object Fresh : ViewAdapterData()
    class Changed(val index: Int) : ViewAdapterData()
    class ChangedList(val index: List<Int>) : ViewAdapterData()
    class Deleted(val index: Int) : ViewAdapterData()
}
