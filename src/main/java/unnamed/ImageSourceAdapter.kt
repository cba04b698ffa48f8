/*
 * Supplies a fixed list of image sources (take photo, use last photo, gallery) to a
 * ListAdapter-based view. Each position indexes straight into ImageSource.values(), so count,
 * item, id and row order all come from the enum's declaration order. getView reuses or inflates a
 * row, wraps it through the injected factory, and fills it with the constant's tinted icon and
 * label. The data never changes, so observer registration does nothing and every row shares one
 * view type.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.salesforce.android.chat.ui.R
import com.salesforce.android.service.common.ui.views.SalesforceTextView

class ImageSourceAdapter(
    context: Context,
    private val layoutInflater: LayoutInflater,
    private val viewHolderFactory: ViewWrapper.ViewWrapperFactory
) : ListAdapter {
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View {
        // A recycled row is reused as is; a new one is inflated against the parent for layout
        // params but not attached, because the list attaches it itself.
        val v = view ?: layoutInflater.inflate(
            R.layout.chat_dialog_select_image_source,
            viewGroup,
            false
        )

        val viewHolder = viewHolderFactory.wrap(v)
        // Position maps to the enum constant by index; an index outside 0..2 throws.
        val item = ImageSource.values()[i]
        val icon = ContextCompat.getDrawable(viewHolder.view.context, item.iconResId)
        val iconColor = ContextCompat.getColor(
            viewHolder.view.context,
            R.color.salesforce_contrast_secondary
        )
        val label = viewHolder.view.context.getString(item.labelResId)

        viewHolder.view.findViewById<AppCompatImageView>(R.id.chat_image_source_icon).setImageDrawable(
            icon
        )
        // Every icon gets the same single-color tint regardless of its drawable's own colors.
        viewHolder.view.findViewById<AppCompatImageView>(R.id.chat_image_source_icon).imageTintList =
            ColorStateList.valueOf(iconColor)
        viewHolder.view.findViewById<SalesforceTextView>(R.id.chat_image_source_label).text =
            label

        return v
    }

    public override fun isEmpty(): Boolean {
        return ImageSource.values().isEmpty()
    }

    public override fun isEnabled(i: Int): Boolean {
        return i < count
    }

    override fun registerDataSetObserver(dataSetObserver: DataSetObserver?) = Unit

    override fun unregisterDataSetObserver(dataSetObserver: DataSetObserver?) = Unit

    override fun getCount(): Int {
        return ImageSource.values().size
    }

    override fun getItem(i: Int): Any {
        return ImageSource.values()[i]
    }

    override fun getItemId(i: Int): Long {
        // The ordinal serves as the id, which keeps ids stable while the constant order is
        // unchanged, the condition behind hasStableIds returning true.
        return ImageSource.values()[i].ordinal.toLong()
    }

    override fun hasStableIds(): Boolean = true

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemViewType(i: Int): Int {
        return 0
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    /**
     * Declaration order fixes row position and item id, so reordering constants changes both.
     */
    internal enum class ImageSource(
        @DrawableRes internal val iconResId: Int,
        @StringRes internal val labelResId: Int
    ) {
        TakePhoto(
            R.drawable.salesforce_ic_camera,
            R.string.chat_dialog_select_image_source_camera
        ),
        UseLastPhoto(
            R.drawable.chat_ic_last_photo,
            R.string.chat_dialog_select_image_source_last_photo
        ),
        Gallery(R.drawable.chat_ic_photo_gallery, R.string.chat_dialog_select_image_source_choose);
    }

}
