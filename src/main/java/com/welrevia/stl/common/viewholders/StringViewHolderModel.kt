/*
 * Carries a single string as view holder data for one list row.
 */
package com.welrevia.stl.common.viewholders

import com.welrevia.stl.common.ViewHolderData

class StringViewHolderModel(val content: String) : ViewHolderData()
