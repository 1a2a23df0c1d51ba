// Stand-in for Anko's AlertBuilder (org.jetbrains.anko), which no registry here serves: only the
// members the app uses (title, the positive button, show).
package org.jetbrains.anko

import android.content.DialogInterface

interface AlertBuilder<out D : DialogInterface> {

    var title: CharSequence

    fun positiveButton(buttonText: CharSequence, onClicked: (dialog: DialogInterface) -> Unit)

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}
