// Stand-in for the Zendesk SDK, which the registry does not serve: not the vendor's code.
package zendesk.messaging.android.internal.adapterdelegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the view holders of one kind of item [I] of a list of [T].
 */
abstract class AdapterDelegate<I : T, T, VH : RecyclerView.ViewHolder> {
    abstract fun isForViewType(item: T, items: List<T>, position: Int): Boolean

    abstract fun onCreateViewHolder(parent: ViewGroup): VH

    abstract fun onBindViewHolder(item: I, holder: VH, payloads: List<Any>)

    @Suppress("UNCHECKED_CAST")
    fun bind(item: T, holder: RecyclerView.ViewHolder) = onBindViewHolder(item as I, holder as VH, emptyList())
}
