// Stand-in for Anko's AndroidDialogs.kt (org.jetbrains.anko), which no registry here serves.
// From Java: AndroidDialogsKt.alert(context, message, title, init).
package org.jetbrains.anko

import android.content.Context
import android.content.DialogInterface

fun Context.alert(
        message: CharSequence,
        title: CharSequence? = null,
        init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> {
    val builder = AndroidAlertBuilder(this)
    builder.message = message
    if (title != null) {
        builder.title = title
    }
    if (init != null) {
        builder.init()
    }
    return builder
}
