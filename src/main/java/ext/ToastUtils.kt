/*
 * Sends a fragment's toast message through its host activity when that host is a BaseActivity;
 * with any other host, the message is silently dropped.
 */
package ext

import androidx.fragment.app.Fragment
import com.evveza.meiyingbrowser.base.BaseActivity

object ToastUtils {
    /** Shows the message with the host activity's toast; nothing when the fragment is detached. */
    fun showToast(fragment: Fragment, message: String) {
        (fragment.activity as? BaseActivity)?.showToast(message)
    }
}
