/*
 * A RecyclerView adapter that shows a list of third party integrations, one row layout per item.
 * Binding loads each logo with Glide from the brand base URL plus the item's path, and shows
 * either a text control or an arrow depending on whether the integration is linked. Row clicks go
 * through the holder to the listener with the row position and a type string. The listener is
 * handed to each holder when it binds, so a listener set later reaches only rows bound after that.
 */
package com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.RowThirdPartyIntegrationBinding
import com.android.xanadu.matchbook.featuresCommon.account.thirdPartyIntegrations.data.IntegrationData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ThirdPartyIntegrationsAdapter(private val context: Context, myDataSet: List<IntegrationData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by setDataSet and read by position in getItem, getItemId and binding.
     */
    private var dataSet : List<IntegrationData>
    private var itemClickListener: ItemClickListener? = null
    private val layoutInflater : LayoutInflater = LayoutInflater.from(context)

    init {
        dataSet = myDataSet
        // Stable ids come from getItemId, so each item's id has to be unique within the list for
        // RecyclerView to track rows.
        setHasStableIds(true)
    }


    /**
     * This interface handles the user clicks on adapter. ClickListener must be implemented by the users of this adapter.
     */
    interface ItemClickListener {
        fun onItemClick(position: Int, type : String)
    }

    /**
     * Stores the given click listener.
     * @param clickListener ClickListener
     */
    fun setItemClickListener(clickListener : ItemClickListener?){
        itemClickListener = clickListener
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getItemCount().
     */
    fun getItem(position: Int) : IntegrationData {
        return this.dataSet[position]
    }


    fun setDataSet(myDataSet: List<IntegrationData>){
        this.dataSet =  myDataSet
        // This refresh has no diffing, so every visible row binds again.
        notifyDataSetChanged()
    }

    // Return the size of your dataSet (invoked by the layout manager)
    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemId(position: Int): Long {
        // Converts the item's id with toLong to form the stable id.
        return dataSet[position].id.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates IntegrationViewHolder, so this branch matches every row.
        when(holder){
            is IntegrationViewHolder -> holder.bind(dataSet[position], itemClickListener)
        }
    }

    /**
     * Inflates a third party integration row; all rows share the same layout.
     * @param parent ViewGroup
     * @param viewType Int
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val view = RowThirdPartyIntegrationBinding.inflate(layoutInflater, parent, false)
        return IntegrationViewHolder(view)
    }

    inner class IntegrationViewHolder(private val binding : RowThirdPartyIntegrationBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener{

            private fun bindViews(binding: RowThirdPartyIntegrationBinding, integration : IntegrationData){
                // An empty logoURL skips the Glide request, so this bind leaves the icon as it is.
                if (integration.logoURL.isNotEmpty()){
                    Glide.with(this@ThirdPartyIntegrationsAdapter.context)
                        .load(AppConfigAndConst.getBrandUrl()+integration.logoURL)
                        .apply(RequestOptions()
                            .placeholder(R.drawable.bg_grey_stroke_rounded)
                            ).into(binding.integrationIcon)
                }
                // Linked rows show only the arrow and unlinked rows show only the text, so the
                // visible control decides which click type the row reports.
                if (integration.linked){
                    binding.integrationText.visibility = View.GONE
                    binding.integrationArrow.visibility = View.VISIBLE
                } else {
                    binding.integrationText.visibility = View.VISIBLE
                    binding.integrationArrow.visibility = View.GONE
                }
                // Text and icon already got this listener in init, and the arrow gets it only
                // here, on each bind.
                binding.integrationText.setOnClickListener(this@IntegrationViewHolder)
                binding.integrationArrow.setOnClickListener(this@IntegrationViewHolder)
                binding.integrationIcon.setOnClickListener(this@IntegrationViewHolder)
            }

            /**
             * Set on each bind; while it is null, clicks do nothing.
             */
            private var clickListener: ItemClickListener? =  null
        init {
            // The container is wired only here, once per holder, and it reports GO_TO_SITE.
            binding.integrationContainer.setOnClickListener(this)
            binding.integrationIcon.setOnClickListener(this)
            binding.integrationText.setOnClickListener(this)
        }

        fun bind(integration: IntegrationData, clickListener: ItemClickListener?){
            this.clickListener = clickListener
            this.bindViews(binding, integration)
        }

        override fun onClick(view : View) {
            try {
                // Only the arrow reports CLICK; container, icon and text report GO_TO_SITE.
                if (view.id == binding.integrationArrow.id) {
                    // The position comes from absoluteAdapterPosition at click time, which is
                    // RecyclerView.NO_POSITION (-1) while the holder is not attached to a
                    // position.
                    this.clickListener?.onItemClick(absoluteAdapterPosition, "CLICK")
                }
                else{
                    this.clickListener?.onItemClick(absoluteAdapterPosition, "GO_TO_SITE")
                }
            } catch (e : Exception){}
        }
    }

}
