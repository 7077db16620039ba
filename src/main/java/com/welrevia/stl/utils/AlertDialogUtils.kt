/*
 * Builds a non-cancelable platform AlertDialog from one AlertDialogModel and shows it at once.
 * Each part is applied only when present, and a button appears only when its callback is set, so
 * text without a callback gives no button. A selection list needs both items and a callback.
 * Picking an item passes that item's text back and closes the dialog.
 */
package com.welrevia.stl.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

class AlertDialogUtils {
    companion object {
        data class AlertDialogModel(
            val title: String? = null,
            val message: String? = null,
            val positiveTextButton: String? = null,
            val negativeTextButton: String? = null,
            val positiveButtonCallback: DialogInterface.OnClickListener? = null,
            val negativeButtonCallback: DialogInterface.OnClickListener? = null,
            val dismissButtonCallback: DialogInterface.OnDismissListener? = null,
            val selection: List<String>? = null,
            val selectionDefault: String? = null,
            val selectionCallback: ((selection: String) -> Unit)? = null
        )

        fun createDialog(
            context: Context,
            model: AlertDialogModel
        ) {
            val alertDialog = AlertDialog.Builder(context).apply {
                model.title?.let {
                    setTitle(it)
                }
                model.message?.let {
                    setMessage(it)
                }
                model.positiveButtonCallback?.let {
                    setPositiveButton(model.positiveTextButton, it)
                }
                model.negativeButtonCallback?.let {
                    setNegativeButton(model.negativeTextButton, it)
                }
                // A supplied dismiss callback replaces the default handling. Without one, the
                // listener calls dismiss() on the dialog itself.
                setOnDismissListener {
                    model.dismissButtonCallback?.onDismiss(it) ?: it.dismiss()
                }
                model.selection?.let { items ->
                    model.selectionCallback?.let { callback ->
                        setItems(items.toTypedArray()) { dialog, which ->
                            callback(items[which])
                            dialog.dismiss()
                        }
                    }
                }
                // Back presses and outside touches do not close the dialog. Only buttons, item
                // picks or code can close it.
                setCancelable(false)
            }

            alertDialog.show()
        }
    }
}
