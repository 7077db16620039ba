/*
 * Open, memberless base for row payloads carried by ViewHolderModel.
 */
package com.welrevia.stl.common

open class ViewHolderData
