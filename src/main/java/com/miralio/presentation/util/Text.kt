/*
 * Represents UI text that is resolved later against a Context. The variants are a literal string,
 * a string resource with nested Text arguments, a plurals resource, a joined list, and an inline
 * drawable. Each variant is Parcelable, and nested Text values are written with writeParcelable
 * and read back through a class loader, so any variant can sit inside another. getString resolves
 * the tree recursively. getCharSequence defaults to getString, and only TextList and ImageSpanText
 * override it so that spans are kept.
 */
package com.miralio.presentation.util

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.util.Objects
import androidx.appcompat.content.res.AppCompatResources
import unnamed.spToPx

interface Text : Parcelable {

    /**
     * Callers that need inline images must use this rather than getString, because getString drops
     * spans.
     */
    fun getCharSequence(context: Context): CharSequence = getString(context)
    fun getString(context: Context): String

    data class Value(val value: String) : Text {
        override fun getString(context: Context): String = value

        override fun toString(): String = value

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Value> = ValueCreator()
        }

        class ValueCreator : Parcelable.Creator<Value> {
            /**
             * The non-null assertion matches writeToParcel, which only ever writes the non-null
             * value.
             */
            override fun createFromParcel(parcel: Parcel) = Value(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Value>(size)
        }
    }

    class Resource(@StringRes val resId: Int, val args: Array<Text> = arrayOf()) : Text {

        @Suppress("SpreadOperator")
        constructor(@StringRes resId: Int, args: Array<out String>) : this(resId, args.map<String, Text> { Value(it) }.toTypedArray())

        /**
         * equals and hashCode compare args by content, because Kotlin arrays compare by reference
         * and a data class would inherit that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Resource) return false

            if (resId != other.resId) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = resId
            result = 31 * result + args.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "Resource(resId=$resId, args=${args.contentToString()})"
        }

        override fun getString(context: Context): String {
            // With no args the resource is returned unformatted instead of being passed through
            // the formatter.
            return if (args.isEmpty()) {
                context.getString(resId)
            } else {
                // Each argument is resolved recursively before formatting. For example,
                // Resource(id, Value("3")) formats id with "3". Any spans in the arguments are
                // lost here.
                context.getString(resId, *args.map { it.getString(context) }.toTypedArray())
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            // The count is written before the items so the creator knows how many to read. The
            // order resId, count, items must match createFromParcel.
            dest.writeInt(args.size)
            args.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resource> = ResourceCreator()
        }

        class ResourceCreator : Parcelable.Creator<Resource> {
            /**
             * Kotlin evaluates arguments left to right, so resId is read before the count,
             * matching the write order.
             */
            override fun createFromParcel(parcel: Parcel) = Resource(
                parcel.readInt(),
                Array(parcel.readInt()) {
                    // The loader is used to find each item's concrete Text class, which may be any
                    // of the nested variants.
                    parcel.readParcelable(Resource::class.java.classLoader)!!
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Resource>(size)
        }
    }

    class Quantity(@PluralsRes val resId: Int, val quantity: Int, val args: Array<Text> = arrayOf()) : Text {

        @Suppress("SpreadOperator", "UNCHECKED_CAST")
        constructor(@PluralsRes resId: Int, quantity: Int, args: Array<out String> = arrayOf()) : this(resId, quantity, args.map { Value(it) }.toTypedArray() as Array<Text>)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Quantity) return false

            if (resId != other.resId) return false
            if (quantity != other.quantity) return false
            if (!args.contentEquals(other.args)) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashing args by content keeps hashCode consistent with the content-based equals.
            return Objects.hash(resId, quantity, args.contentHashCode())
        }

        override fun getString(context: Context): String {
            // quantity only chooses the plural form. It appears in the output only if it is also
            // passed in args, as in Quantity(id, 3, arrayOf("3")).
            return context.resources.getQuantityString(resId, quantity, *args.map { it.getString(context) }.toTypedArray())
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(resId)
            // The write order is resId, quantity, count, then items, and the creator reads them in
            // that order.
            dest.writeInt(quantity)
            dest.writeInt(args.size)
            args.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Quantity> = QuantityCreator()
        }

        class QuantityCreator : Parcelable.Creator<Quantity> {
            override fun createFromParcel(parcel: Parcel) = Quantity(
                parcel.readInt(),
                parcel.readInt(),
                Array(parcel.readInt()) {
                    parcel.readParcelable(Quantity::class.java.classLoader)!!
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<Quantity>(size)
        }
    }

    data class TextList(
        val list: List<Text>,
        val separator: String = ""
    ) : Text {

        /**
         * A SpannableStringBuilder keeps spans from items such as ImageSpanText. The separator is
         * added only between items, so three items get two separators and an empty list yields an
         * empty result.
         */
        override fun getCharSequence(context: Context): CharSequence = SpannableStringBuilder().also {
            list.forEachIndexed { index, text ->
                if (index > 0) {
                    it.append(separator)
                }
                it.append(text.getCharSequence(context))
            }
        }

        override fun getString(context: Context): String {
            // Uses plain strings, so an ImageSpanText item contributes "" while the separators
            // around it still appear.
            return list.joinToString(separator) { it.getString(context) }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The separator is written after the items, and the creator reads it last.
            dest.writeInt(list.size)
            list.forEach {
                dest.writeParcelable(it, flags)
            }
            dest.writeString(separator)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TextList> = TextListCreator()
        }

        class TextListCreator : Parcelable.Creator<TextList> {
            /**
             * The count is read first inside Array, then the separator after all items, following
             * the write order.
             */
            override fun createFromParcel(parcel: Parcel): TextList = TextList(
                Array(parcel.readInt()) {
                    parcel.readParcelable<Text>(TextList::class.java.classLoader)!!
                }.toList(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<TextList>(size)
        }
    }

    data class ImageSpanText(
        @DrawableRes val drawableRes: Int,
        val drawableBoundsInSp: Rect? = null,
    ) : Text {

        override fun getCharSequence(context: Context): CharSequence {
            return SpannableStringBuilder().apply {
                // The single space gives the ImageSpan one character to replace, which is why the
                // span below covers 0 to 1.
                append(" ")
                // The drawable is given bounds before it is wrapped, because an ImageSpan draws
                // and measures using the drawable's bounds.
                val drawable = AppCompatResources.getDrawable(context, drawableRes)!!.apply {
                    if (drawableBoundsInSp != null) {
                        // The bounds are given in sp and converted to px, so the icon scales with
                        // the user's font size. When no bounds are given, the drawable takes its
                        // intrinsic size.
                        val drawableBounds = Rect(
                            context.spToPx(drawableBoundsInSp.left),
                            context.spToPx(drawableBoundsInSp.top),
                            context.spToPx(drawableBoundsInSp.right),
                            context.spToPx(drawableBoundsInSp.bottom),
                        )
                        bounds = drawableBounds
                    } else {
                        // Without explicit bounds the drawable is sized from its intrinsic width
                        // and height, anchored at the origin.
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }
                }
                // ALIGN_BASELINE puts the image bottom on the text baseline.
                // SPAN_EXCLUSIVE_EXCLUSIVE stops text appended at either edge from joining the
                // span.
                setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Plain-text consumers get nothing for an image, so it disappears from getString output
         * and from joined TextList strings.
         */
        override fun getString(context: Context): String = ""

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(drawableRes)
            // Rect is Parcelable. A null bounds value is written as null and read back as null by
            // the creator.
            dest.writeParcelable(drawableBoundsInSp, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ImageSpanText> = ImageSpanTextCreator()
        }

        class ImageSpanTextCreator : Parcelable.Creator<ImageSpanText> {
            override fun createFromParcel(parcel: Parcel): ImageSpanText = ImageSpanText(parcel.readInt(), parcel.readParcelable(ImageSpanText::class.java.classLoader))

            override fun newArray(size: Int): Array<ImageSpanText?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * A shared empty Value, equal to any Value("").
         */
        val Empty: Text = Value("")

        @Suppress("unused", "FunctionName")
        fun Resource(@StringRes resId: Int, vararg args: String): Resource = Resource(resId, args)

        @Suppress("UNCHECKED_CAST")
        fun Resource(@StringRes resId: Int, vararg args: Text): Resource = Resource(resId, args as Array<Text>)
    }
}
