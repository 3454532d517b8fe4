/*
 * Binds a flat list of navigation items to RecyclerView rows that behave as a collapsible tree.
 * Each row's height, colours, indent and icon come from the item's visibility and selected flag
 * and from the types of its tag and its parent tag. A row click goes to the single optional
 * listener, and toggleItem flips the visibility of the clicked tag's children. setData and
 * toggleItem both rebind every row, and the adapter holds the caller's list by reference rather
 * than copying it.
 */
package com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.databinding.RowGlobalSportNavigationBinding
import com.android.xanadu.matchbook.featuresVerticals.bettingProductShared.uiData.UiNavigationItem
import com.android.xanadu.matchbook.misc.ui.UiUtils
import com.google.android.material.color.MaterialColors

class AllSportsAdapter : RecyclerView.Adapter<AllSportsAdapter.ViewHolder> {

    interface ItemClickListener {
        fun onItemClick(
            uiNavigationItem: UiNavigationItem,
            view: View
        )
    }

    /**
     * Held by reference, and toggleItem changes its elements' visibility in place.
     */
    private var items: MutableList<UiNavigationItem>
    private val inflater: LayoutInflater

     /**
      * Stays null until setClickListener is called, and clicks do nothing while it is null.
      */
     private var itemClickListener: ItemClickListener? = null
    private val context: Context

    constructor(context: Context, mData: MutableList<UiNavigationItem>) : super() {
        this.inflater = LayoutInflater.from(context)
        this.items = mData
        this.context = context
    }

    // Inflates the cell layout from xml when needed
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = RowGlobalSportNavigationBinding.inflate(
            this.inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        bindItem(holder, position)
    }

    /**
     * Reads items[position] with no bounds check, so an out-of-range position throws.
     */
    fun bindItem(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(this.items[position])
    }

    // total number of cells
    override fun getItemCount(): Int {
        return items.size
    }

    fun getItem(position: Int): UiNavigationItem {
        return items[position]
    }

    /**
     * Inner so that it can read the adapter's context, items and listener. Each holder registers
     * itself as its root view's click listener once, in the constructor.
     */
    inner class ViewHolder :
        RecyclerView.ViewHolder,
        View.OnClickListener {
        private val binding: RowGlobalSportNavigationBinding

        constructor(itemBinding: RowGlobalSportNavigationBinding) : super(itemBinding.root) {
            this.binding = itemBinding
            this.binding.root.setOnClickListener(this)
        }

        fun bind(nmt: UiNavigationItem) {
            // New WRAP_CONTENT params are built on every bind; only the height is set, and they
            // are applied at the end on every branch.
            val params =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT)

            if (nmt.visibility) {
                // Visible rows start at a 48dp height, and the SUB_SPORT branch lowers this to
                // 32dp.
                val dp65 = UiUtils.dpToPx(context, 48f)
                params.height = dp65.toInt()

                binding.sportName.text = nmt.navigationMetaTag.name
                // This check is case-insensitive and comes before selected, so a selected
                // SUB_SPORT row gets the SUB_SPORT styling, and its icon tint and rotation are not
                // set here.
                if (nmt.navigationMetaTag.type.equals("SUB_SPORT", true)) {
                    val secondaryTextColor = ContextCompat.getColor(context, R.color.textColor)

                    binding.sportName.setTextColor(secondaryTextColor)

                    val colorPrimary =
                        MaterialColors.getColor(context, R.attr.color_primary, Color.BLACK)
                    binding.layout.setBackgroundColor(colorPrimary)

                    val dp40 = UiUtils.dpToPx(context, 32f)
                    params.height = dp40.toInt()
                } else if (nmt.selected) {
                    binding.layout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_secondary_selected
                        )
                    )
                    binding.sportName.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_primary
                        )
                    )

                    binding.sportIcon.imageTintList = ContextCompat.getColorStateList(context,
                        R.color.color_primary)

                    UiUtils.rotateTo90(binding.sportIcon)
                } else {
                    // Unselected rows get a textColor background when the parent type is exactly
                    // COUNTRY (case-sensitive), and color_primary otherwise.
                    binding.layout.setBackgroundColor(
                        ContextCompat.getColor(context,
                            if (nmt.navigationMetaTag.parent?.type == "COUNTRY") R.color.textColor else R.color.color_primary)
                    )
                    binding.sportName.setTextColor(
                        ContextCompat.getColor(context,
                        R.color.textColorSecondary
                    ))
                    binding.sportIcon.imageTintList = ContextCompat.getColorStateList(context,
                            R.color.iconColor)

                    UiUtils.resetRotation(binding.sportIcon)
                }

                // A null parent makes both checks false, because equals on a null receiver is true
                // only for a null argument. Only rows under a SPORT or SUB_SPORT parent can show
                // the icon.
                if (nmt.navigationMetaTag.parent?.type.equals("SUB_SPORT", true)
                    || nmt.navigationMetaTag.parent?.type.equals("SPORT", true)
                ) {
                    // These type names are compared case-sensitively, unlike the checks above.
                    if (nmt.navigationMetaTag.type == "SUB_SPORT" || nmt.navigationMetaTag.type == "COMPETITION") {
                        // The parent here is SPORT or SUB_SPORT, so the COUNTRY test is false and
                        // the indent is 8dp.
                        binding.sportName.setPadding(UiUtils.dpToPx(context,if(nmt.navigationMetaTag.parent?.type=="COUNTRY" )40f else 8f).toInt(),
                            0,
                            0,
                            0)
                        binding.sportIcon.visibility  = View.GONE
                    } else {
                        binding.sportName.setPadding(UiUtils.dpToPx(context,if(nmt.navigationMetaTag.parent?.type=="COUNTRY" )40f else 8f).toInt(),
                                0,
                                0,
                                0)
                        binding.sportIcon.visibility  = View.VISIBLE

                    }
                } else {
                    // For example, a COMPETITION under a COUNTRY parent gets a 40dp indent and no
                    // icon, while a row with no parent gets 8dp.
                    binding.sportName.setPadding(UiUtils.dpToPx(context,if(nmt.navigationMetaTag.parent?.type=="COUNTRY" )40f else 8f).toInt(),
                            0,0,0)
                    binding.sportIcon.visibility  = View.GONE
                }
            } else {
                // Hidden rows are collapsed to zero height rather than removed, so positions and
                // getItemCount stay the same. Their text and colours are not rebound.
                val dp0 = UiUtils.dpToPx(context, 0f)
                params.height = dp0.toInt()
            }
            binding.layout.layoutParams = params
        }

        override fun onClick(view: View) {
            try {
                // adapterPosition can be NO_POSITION (-1) during removal. The resulting index
                // exception, and anything the listener throws, is swallowed.
                if (itemClickListener != null) itemClickListener!!.onItemClick(
                    getItem(adapterPosition),
                    binding.layout
                )
            } catch (e: Exception) {
                // nothing
            }
        }



    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Replaces the list reference and rebinds every row, with no diffing.
     */
    fun setData(data: MutableList<UiNavigationItem>) {
        this.items = data
        this.notifyDataSetChanged()
    }

    // Shows or hides the items whose parent is the given item's tag
    fun toggleItem(uiNavigationItem: UiNavigationItem) {
        // Children are matched by equality between their parent tag and the clicked tag. Only
        // direct children flip, so deeper rows keep their visibility, and calling it twice
        // restores the earlier state.
        for (u in this.items) {
            if (u.navigationMetaTag.parent == uiNavigationItem.navigationMetaTag) u.visibility = (
                !u.visibility)
        }
        // A full rebind is used because any number of rows may have changed height.
        this.notifyDataSetChanged()
    }
}
