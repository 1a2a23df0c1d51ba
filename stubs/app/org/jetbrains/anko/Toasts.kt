// Stand-in for Anko's Toasts.kt (org.jetbrains.anko), which no registry here serves.
// From Java: ToastsKt.toast(context, message).
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast {
    val toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast.show()
    return toast
}
