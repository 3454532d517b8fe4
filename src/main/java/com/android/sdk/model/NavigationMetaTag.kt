/*
 * Models one node of a navigation tag tree, with its children in metaTags and an upward link in
 * parent. Path queries climb the parent links: getUrlPath collects urlName values from the root
 * down to this tag, and toRootListItem climbs to the root and builds a ListItem from it. Parceling
 * writes id, the child count, each child recursively, and then name, type and urlName. CREATOR
 * reads them back in the same order and re-links each child's parent, because parent itself is
 * never written.
 */
package com.android.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class NavigationMetaTag(
    @Json(name = "id") var id: String = "",
    @Json(name = "meta-tags") var metaTags: MutableList<NavigationMetaTag> = arrayListOf(),
    @Json(name = "name") var name: String = "",
    @Json(name = "type") var type: String = "",
    @Json(name = "url-name") var urlName: String = "",
) : Serializable, Parcelable {
    /**
     * This is declared in the class body, so it is not a constructor argument and is left out of
     * the data-class equals, hashCode, toString and copy.
     */
    var parent: NavigationMetaTag? = null

    /**
     * Recurses to the root before adding, so the list runs root first. For root "a", child "b" and
     * this tag "c", the result is [a, b, c].
     */
    private fun appendUrlNames(metaTag: NavigationMetaTag, list: MutableList<String>) {
        val parent = metaTag.parent
        if (parent != null) {
            appendUrlNames(parent, list)
        }
        list.add(metaTag.urlName)

    }

    /**
     * Any index other than -1 must lie in 0..size, or MutableList.add throws. This method does not
     * set nmt.parent.
     */
    fun addMetaTag(index: Int, nmt: NavigationMetaTag) {
        if (index == -1) {
            // no position given: append to the end of the list
            metaTags.add(nmt)
        } else {
            // insert at the given position
            metaTags.add(index, nmt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // builds a list item from the topmost ancestor of this tag
    fun toRootListItem(): ListItem {
        var obj = this
        while (obj.parent != null) {
            obj = obj.parent!!
        }
        // path comes from the root itself, so it holds only the root's urlName.
        return ListItem().apply {
            name = obj.name
            data = obj.urlName
            path = obj.getUrlPath()
        }
    }

    fun getUrlPath(): List<String> {
        val list = arrayListOf<String>()
        appendUrlNames(this, list)

        return list
    }

    fun hasMultipleMetaTags(): Boolean {
        return metaTags.size > 1
    }

    fun hasNoMetaTags(): Boolean {
        return metaTags.isEmpty()
    }

    fun hasSingleMetaTag(): Boolean {
        return metaTags.size == 1
    }

    fun isCountry(): Boolean {
        return type == "COUNTRY"
    }

    /**
     * metaTags and parent are not checked.
     */
    fun isComplete(): Boolean {
        return this.type.isNotEmpty() && this.id.isNotEmpty() && this.urlName.isNotEmpty() && this.name.isNotEmpty()
    }

    /**
     * The parcel has no field names, so this order must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeInt(metaTags.size)
        metaTags.forEach {
            it.writeToParcel(parcel, p1)
        }
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(urlName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NavigationMetaTag> = object : Parcelable.Creator<NavigationMetaTag> {
            override fun createFromParcel(parcel: Parcel): NavigationMetaTag {
                val id = parcel.readString()!!
                val metaTags = mutableListOf<NavigationMetaTag>().apply {
                    for (i in 0 until parcel.readInt()) {
                        val obj = NavigationMetaTag.CREATOR.createFromParcel(parcel)
                        add(obj)
                    }
                }
                val name = parcel.readString()!!
                val type = parcel.readString()!!
                val urlName = parcel.readString()!!

                // Restores the parent links that writeToParcel leaves out.
                return NavigationMetaTag(id, metaTags, name, type, urlName).also { tag ->
                    metaTags.forEach { it.parent = tag }
                }
            }
            override fun newArray(p0: Int) = arrayOfNulls<NavigationMetaTag>(p0)
        }
    }
}
