/*
 * Adapter for big casino game tiles. Each row binds a game through data binding and loads its
 * image with Glide. When the game has a jackpot, the row shows an amount that keeps growing by
 * small random steps. The ticker lives in the holder: bind starts it, detaching the row from the
 * window stops it, and reattaching restarts it for the jackpot last bound. Taps on the tile body
 * and on the badge go to one ItemClickListener with the strings "OPEN" and "DETAIL".
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.everyMatrixCasino.EmJackpot
import com.android.xanadu.matchbook.databinding.RowCasinoEmTileBigBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame
import com.android.xanadu.matchbook.utils.FormatUtils
import com.bumptech.glide.Glide
import kotlin.random.Random

class CasinoTilesAdapter (
    mData: List<UiCasinoEmGame>,
    internal var ctx: Context

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced only by updateData. Clicks look items up in it by adapter position at tap time.
     */
    internal var data: List<UiCasinoEmGame> = mData
    private val inflater: LayoutInflater = LayoutInflater.from(ctx)

    internal var itemClickListener: ItemClickListener? = null

    //<editor-fold defaultstate="collapsed" desc="Accessors">
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
    fun updateData(uiCasinoData: List<UiCasinoEmGame>) {
        this.data = uiCasinoData
        // Rebinds every visible row, which also restarts each visible tile's jackpot ticker.
        notifyDataSetChanged()
    }
    //</editor-fold>

    override fun getItemCount(): Int {
        return this.data.size
    }
    override fun getItemId(position: Int): Long {
        // Position-based ids; positions past the end get NO_ID.
        return if (position < this.data.size) position.toLong() else RecyclerView.NO_ID
    }
    override fun getItemViewType(position: Int): Int {
        // There is only one view type, so this is a fixed tag.
        return 1
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderBig) {
            holder.bind(this.data[position])
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderBig(RowCasinoEmTileBigBinding.inflate(inflater, parent, false))
    }

    //<editor-fold defaultstate="collapsed" desc="View holder">
    inner class ViewHolderBig(internal val binding: RowCasinoEmTileBigBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * Each holder gets its own handler on the main thread, so the ticker can touch views.
         * Removing its callbacks stops only this holder's ticker.
         */
        internal val handler = Handler(Looper.getMainLooper())
        /**
         * The jackpot last bound, kept so that reattaching the row can restart its ticker. It is
         * null for games without a jackpot.
         */
        private var currentJackpot: EmJackpot? = null

        init {
            binding.containerLayout.setOnClickListener(this)
            binding.classicBadge.setOnClickListener(this)
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // A row scrolled back into view resumes ticking the same jackpot object, so
                    // the amount continues from where it stopped.
                    currentJackpot?.let { startJackpotUpdate(it) }
                }
                override fun onViewDetachedFromWindow(v: View) {
                    // Stops the ticker while the row is off screen, so no runnable keeps updating
                    // a hidden view.
                    stopJackpotUpdate()
                }
            })
        }

        //<editor-fold defaultstate="collapsed" desc="Jackpot ticker">
        private fun startJackpotUpdate(jackpot: EmJackpot) {
            // A recycled holder must not keep ticking the jackpot it showed before
            stopJackpotUpdate()
            // The first tick comes after 5 seconds. Each tick then reposts itself with a fresh
            // random delay, so the chain runs until stopJackpotUpdate clears the handler.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Random delay (3-7 seconds)
                    val delay = Random.nextInt(3, 8) * 1000L

                    // Simulate some random amount being added each update
                    if (jackpot.amount != .0) {
                        // Runs only for a nonzero amount, although the ticker keeps rescheduling
                        // either way. It adds 11 to 47 cents per tick; e.g. 23 turns 1000.00 into
                        // 1000.23.
                        val randomIncrement = Random.nextInt(11, 48)
                        // Changes the amount on the game's own jackpot object, so a later bind of
                        // the same item shows the accumulated amount, not the starting one.
                        jackpot.amount += (randomIncrement / 100.0)
                        binding.titleView.text = FormatUtils.formatCurrency(jackpot.currency, jackpot.amount)
                    }

                    // Calls event handler every 3-7 seconds
                    handler.postDelayed(this, delay)
                }
            }, 5000)
        }
        private fun stopJackpotUpdate() {
            handler.removeCallbacksAndMessages(null)
        }
        //</editor-fold>

        fun bind(uiCasinoData: UiCasinoEmGame) {
            binding.setGame(uiCasinoData)
            // Center-crops the image so it fills the tile.
            val options: RequestOptions = RequestOptions()
                .centerCrop()
            Glide.with(ctx).load(uiCasinoData.imageUrl).apply(options).into(binding.imageLeft)
            // Stored before the ticker starts, so the attach listener restarts the right jackpot
            // after the holder is recycled.
            currentJackpot = uiCasinoData.jackpot
            if (uiCasinoData.jackpot != null) {
                // Shows the current amount at once, because the ticker's first change only comes 5
                // seconds later.
                binding.titleView.text = FormatUtils.formatCurrency(uiCasinoData.jackpot!!.currency, uiCasinoData.jackpot!!.amount)
                startJackpotUpdate(uiCasinoData.jackpot!!)
            } else {
                // A recycled holder that last showed a jackpot must stop ticking when rebound to a
                // game without one.
                stopJackpotUpdate()
            }
            // Applies the data-binding changes now rather than on the next frame, so a recycled
            // row does not briefly show the previous game.
            binding.executePendingBindings()
        }

        override fun onClick(view: View) {
            try {
                // Both views share this listener, so the view id decides which action string is
                // sent.
                if (view.id == binding.containerLayout.id) {
                    itemClickListener?.onItemClick(view, data[adapterPosition], "OPEN")
                } else if (view.id == binding.classicBadge.id) {
                    itemClickListener?.onItemClick(view, data[adapterPosition], "DETAIL")
                }
            } catch (e: Exception) {
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Communications">
    interface ItemClickListener {
        fun onItemClick(view: View, uiCasinoData: UiCasinoEmGame, type: String)
    }
    //</editor-fold>

    companion object

}
