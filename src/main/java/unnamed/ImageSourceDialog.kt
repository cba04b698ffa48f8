/*
 * Shows a cancelable list dialog of image sources backed by the given adapter and runs the
 * callback for the tapped row. Callers assign the three action properties, which default to
 * no-ops. Rows are matched by ImageSourceAdapter.ImageSource ordinal, so the adapter's row order
 * must follow that enum. A position that matches no ordinal runs nothing.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.salesforce.android.chat.ui.R

open class ImageSourceDialog(context: Context, val options: ImageSourceAdapter) {

    fun show2(context: Context) {
        AlertDialog.Builder(context, R.style.Widget_ServiceChat_Dialog)
            .setAdapter(
                options
            ) { _, position ->
                if (position == ImageSourceAdapter.ImageSource.TakePhoto.ordinal) takePhotoAction.invoke()
                else if (position == ImageSourceAdapter.ImageSource.UseLastPhoto.ordinal) useLastPhotoAction.invoke()
                else if (position == ImageSourceAdapter.ImageSource.Gallery.ordinal) galleryAction.invoke()
            }
            .setCancelable(true)
            .show()
    }

    /**
     * The lambdas are read when a row is tapped, not when show2 is called, so assigning them after
     * show2 still takes effect.
     */
    var takePhotoAction: () -> Unit = {}
    var useLastPhotoAction: () -> Unit = {}
    var galleryAction: () -> Unit = {}
}
