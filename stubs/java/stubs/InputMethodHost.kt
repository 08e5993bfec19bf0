package stubs

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputBinding
import android.view.inputmethod.InputMethod
import android.widget.EditText
import android.widget.LinearLayout
import app.zenmenia.keyboard.ZenmeniaInputMethodService
import org.robolectric.Robolectric

/**
 * Stand-in for the system's input method manager, which the Robolectric host lacks: as Android does when a text field
 * takes focus, it creates the keyboard service, binds it to the field's input connection, creates its input view and
 * shows it (here under the field, in the activity's window) and starts it on the field. Call on the main thread.
 */
object InputMethodHost {
    @JvmStatic
    fun show(activity: Activity): Pair<ZenmeniaInputMethodService, EditText> {
        val service = Robolectric.buildService(ZenmeniaInputMethodService::class.java).create().get()
        val editor = EditText(activity)
        val info = EditorInfo()
        val ic = editor.onCreateInputConnection(info)
        val im = service.onCreateInputMethodInterface() as InputMethod
        // This binding has no connection token and uid and pid 0, unlike the one the system
        // passes.
        im.bindInput(InputBinding(ic, null, 0, 0))
        im.startInput(ic, info)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(editor)
            addView(service.onCreateInputView())
        })
        service.onStartInputView(info, false)
        return service to editor
    }
}
