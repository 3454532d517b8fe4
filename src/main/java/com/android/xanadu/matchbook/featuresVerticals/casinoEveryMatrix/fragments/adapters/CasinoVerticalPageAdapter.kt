/*
 * Renders a casino lobby as one vertical RecyclerView of UICasinoEmRow items, each mapped by
 * getItemViewType to one of six view types and bound by a matching inner view holder. Horizontal
 * lists and the A-Z strip host nested adapters (CasinoTilesAdapter, CasinoAzAdapter), and clicks
 * from the rows are passed out through the listener interfaces set by the accessors. The strip and
 * the A-Z section headers are linked through this adapter: updateAlphabetSelection stores the
 * strip position and rebinds the strip row, while binding an A-Z header reports that letter's
 * index to firstDisplayedLetterListener. Game tiles with a jackpot schedule an update on the main
 * looper 5 seconds after binding or attaching; rebinding, detaching and recycling cancel it.
 */
package com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.fragments.adapters

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.sdk.model.everyMatrixCasino.EmJackpot
import com.android.xanadu.matchbook.application.AppConfigAndConst
import com.android.xanadu.matchbook.databinding.RowCasinoEmAgccBannerBinding
import com.android.xanadu.matchbook.databinding.RowCasinoEmAlphabetAzBinding
import com.android.xanadu.matchbook.databinding.RowCasinoEmBannerLobbyBinding
import com.android.xanadu.matchbook.databinding.RowCasinoEmListBinding
import com.android.xanadu.matchbook.databinding.RowCasinoEmSectionHeaderBinding
import com.android.xanadu.matchbook.databinding.RowCasinoEmTileBinding
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.common.EmCasinoUtils
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoAzLetter
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UICasinoEmRow
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiAgccBanner
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmAlphabetList
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmBanner
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmGame
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmHorizontalList
import com.android.xanadu.matchbook.featuresVerticals.casinoEveryMatrix.uiModel.UiCasinoEmSection
import com.android.xanadu.matchbook.utils.FormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * The whole page of a casino lobby: the AGCC banner, the lobby banner, the section headers, the
 * horizontal tile lists, the two-column game grids and the A-Z strip with its games by letter.
 */
class CasinoVerticalPageAdapter(
    mData: MutableList<UICasinoEmRow>,
    internal val context: Context,
    internal val product: AppConfigAndConst.EmProducts
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced wholesale by updateData and mutated in place by removeAgccBanner, so the list
     * passed in must be mutable and is the caller's own instance.
     */
    internal var data: MutableList<UICasinoEmRow> = mData
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * All listeners are optional; every call site in this class uses ?., so a missing listener
     * just drops the event.
     */
    internal var itemClickListener: ItemClickListener? = null
    internal var itemInnerListClickListener: ItemInnerListClickListener? = null
    private var letterClickListener: LetterClickListener? = null
    private var bannerClickListener: BannerClickListener? = null
    private var firstDisplayedLetterListener: FirstDisplayedLetterListener? = null

    // The first letter shown by the A-Z strip, kept in step with the strip over the list
    private var alphabetPosition = 0

    //<editor-fold defaultstate="collapsed" desc="Accessors">
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }
    fun setItemInnerListClickListener(itemInnerListClickListener: ItemInnerListClickListener?) {
        this.itemInnerListClickListener = itemInnerListClickListener
    }
    fun setLetterClickListener(letterClickListener: LetterClickListener?) {
        this.letterClickListener = letterClickListener
    }
    fun setBannerClickListener(bannerClickListener: BannerClickListener?) {
        this.bannerClickListener = bannerClickListener
    }
    fun setFirstDisplayedLetterListener(firstDisplayedLetterListener: FirstDisplayedLetterListener?) {
        this.firstDisplayedLetterListener = firstDisplayedLetterListener
    }
    /**
     * Swaps the list reference and redraws every row without diffing; alphabetPosition is kept.
     */
    fun updateData(uiCasinoData: MutableList<UICasinoEmRow>) {
        this.data = uiCasinoData
        notifyDataSetChanged()
    }
    fun getItem(position: Int): UICasinoEmRow {
        return data[position]
    }
    //</editor-fold>

    /** The position of the A-Z header of the given letter (0 when the lobby has none). */
    fun findPositionForLetter(letter: String): Int {
        // With LAYOUT_AZ sections "A" and "B", the letter "b" returns the index of the "B" header;
        // a missing letter returns 0, the top of the list.
        val position = data.indexOfFirst {
            it is UiCasinoEmSection && it.layoutType == LAYOUT_AZ && it.sectionName.equals(letter, ignoreCase = true)
        }
        return if (position >= 0) position else 0
    }

    /** Scrolls the A-Z strip inside the list to the letter the overlay strip starts with. */
    fun updateAlphabetSelection(position: Int) {
        // A NO_POSITION value is ignored, so the last stored position stays.
        if (position == RecyclerView.NO_POSITION) return
        alphabetPosition = position
        val alphabetRow = data.indexOfFirst { it is UiCasinoEmAlphabetList }
        // Only the strip row is rebound, and its bind scrolls to alphabetPosition.
        if (alphabetRow >= 0) notifyItemChanged(alphabetRow)
    }

    fun removeAgccBanner() {
        // Only the first AGCC row is removed, and the call does nothing if there is none; since
        // item ids are positions, rows after it get new ids.
        val position = data.indexOfFirst { it is UiAgccBanner }
        if (position >= 0) {
            data.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun getItemCount(): Int {
        return this.data.size
    }
    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they follow row order rather than row content.
        return if (position < this.data.size) position.toLong() else RecyclerView.NO_ID
    }
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so each new UICasinoEmRow subtype needs a case here and a
        // holder below.
        return when (data[position]) {
            is UiCasinoEmHorizontalList -> TYPE_LIST_HORIZONTAL
            is UiCasinoEmBanner -> TYPE_BANNER
            is UiCasinoEmAlphabetList -> TYPE_ALPHABET
            is UiCasinoEmSection -> TYPE_SECTION
            is UiCasinoEmGame -> TYPE_GAME
            is UiAgccBanner -> TYPE_AGCC_BANNER
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // UiAgccBanner rows have no branch, because their holder shows a static layout and binds
        // nothing.
        when (holder) {
            is ViewHolderListHorizontal -> holder.bind(data[position] as UiCasinoEmHorizontalList)
            is ViewHolderBanner -> holder.bind(data[position] as UiCasinoEmBanner)
            is ViewHolderAlphabet -> holder.bind(data[position] as UiCasinoEmAlphabetList)
            is ViewHolderSection -> holder.bind(data[position] as UiCasinoEmSection)
            is ViewHolderGameItem -> holder.bind(data[position] as UiCasinoEmGame)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the five listed falls through to the AGCC holder.
        return when (viewType) {
            TYPE_LIST_HORIZONTAL -> ViewHolderListHorizontal(RowCasinoEmListBinding.inflate(inflater, parent, false))
            TYPE_BANNER -> ViewHolderBanner(RowCasinoEmBannerLobbyBinding.inflate(inflater, parent, false))
            TYPE_ALPHABET -> ViewHolderAlphabet(RowCasinoEmAlphabetAzBinding.inflate(inflater, parent, false))
            TYPE_SECTION -> ViewHolderSection(RowCasinoEmSectionHeaderBinding.inflate(inflater, parent, false))
            TYPE_GAME -> ViewHolderGameItem(RowCasinoEmTileBinding.inflate(inflater, parent, false))
            else -> ViewHolderAgccBanner(RowCasinoEmAgccBannerBinding.inflate(inflater, parent, false))
        }
    }
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // A recycled game tile drops its pending jackpot callbacks so they stop running for a row
        // no longer shown.
        if (holder is ViewHolderGameItem) holder.stopJackpotUpdate()
        super.onViewRecycled(holder)
    }

    //<editor-fold defaultstate="collapsed" desc="View holders">
    inner class ViewHolderListHorizontal(private val binding: RowCasinoEmListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(list: UiCasinoEmHorizontalList) {
            // A fresh layout manager and tiles adapter are created on every bind, and tile clicks
            // go to a listener that receives this outer adapter.
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val tilesAdapter = CasinoTilesAdapter(list.emGames, context)
            tilesAdapter.setItemClickListener(CasinoVerticalPageAdapterViewHolderListHorizontalBindClosure(this@CasinoVerticalPageAdapter))
            binding.recyclerView.adapter = tilesAdapter
        }
    }

    inner class ViewHolderBanner(private val binding: RowCasinoEmBannerLobbyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: UiCasinoEmBanner) {
            // Glide loads the banner URL into the image, and the whole row is the click target.
            Glide.with(context).load(banner.url).into(binding.bannerImage)
            binding.root.setOnClickListener { bannerClickListener?.onBannerClick(banner) }
        }
    }

    inner class ViewHolderAlphabet(private val binding: RowCasinoEmAlphabetAzBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(alphabet: UiCasinoEmAlphabetList) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.layoutManager = layoutManager
            // The letters are rebuilt from the row's letter data on each bind, and letter taps are
            // forwarded to letterClickListener.
            val azAdapter = CasinoAzAdapter(EmCasinoUtils.buildAzLetters(alphabet.letters), context)
            azAdapter.setItemClickListener(object : CasinoAzAdapter.ItemClickListener {
                override fun onItemClick(letter: UICasinoAzLetter) {
                    letterClickListener?.onLetterClick(letter)
                }
            })
            binding.recyclerView.adapter = azAdapter
            // Offset 0 puts the letter at alphabetPosition at the strip's leading edge; this is
            // how updateAlphabetSelection takes effect.
            layoutManager.scrollToPositionWithOffset(alphabetPosition, 0)
        }
    }

    inner class ViewHolderSection(private val binding: RowCasinoEmSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: UiCasinoEmSection) {
            binding.titleText.text = section.sectionName
            // Only A-Z headers report: binding one tells firstDisplayedLetterListener where its
            // letter sits in the strip built from the first alphabet row.
            if (section.layoutType == LAYOUT_AZ) {
                val alphabet = data.firstOrNull { it is UiCasinoEmAlphabetList } as? UiCasinoEmAlphabetList
                if (alphabet != null) {
                    val letters = EmCasinoUtils.buildAzLetters(alphabet.letters)
                    // Matching ignores case; a name not among the letters gives -1.
                    firstDisplayedLetterListener?.onFirstDisplayedLetterChanged(
                        letters.indexOfFirst { it.letter.equals(section.sectionName, ignoreCase = true) }
                    )
                }
            }
        }
    }

    inner class ViewHolderGameItem(internal val binding: RowCasinoEmTileBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener {

        /**
         * One handler per tile on the main looper; only this tile's jackpot update is posted to
         * it, which is why stopJackpotUpdate can clear everything.
         */
        internal val handler = Handler(Looper.getMainLooper())
        /**
         * Kept so that reattaching can restart the update for the game currently bound.
         */
        private var currentJackpot: EmJackpot? = null

        init {
            binding.rootLayout.setOnClickListener(this)
            binding.classicBadge.setOnClickListener(this)
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Clearing first keeps a second update from stacking on top of one that bind
                    // already posted.
                    stopJackpotUpdate()
                    currentJackpot?.let { handler.postDelayed(CasinoVerticalPageAdapterViewHolderGameItemStartJackpotUpdateClosure(it, this@ViewHolderGameItem), 5000) }
                }
                override fun onViewDetachedFromWindow(v: View) {
                    stopJackpotUpdate()
                }
            })
        }

        internal fun stopJackpotUpdate() {
            // A null token removes every callback and message queued on this handler.
            handler.removeCallbacksAndMessages(null)
        }

        fun bind(game: UiCasinoEmGame) {
            // A recycled holder may still have the previous game's update queued.
            stopJackpotUpdate()
            // the placeholder that fills an odd grid row shows nothing
            binding.root.visibility = if (game.gameId == FAKE_TILE) View.INVISIBLE else View.VISIBLE
            binding.setGame(game) // the binding writes the title (a text set here was overwritten by its pending rebind)
            // centerCrop fills the tile's image view, cropping the edges.
            Glide.with(context).load(game.imageUrl).apply(RequestOptions().centerCrop()).into(binding.imageView)
            val jackpot = game.jackpot
            currentJackpot = jackpot
            if (jackpot != null) {
                binding.badgeText.visibility = View.VISIBLE
                // The badge shows the jackpot amount formatted with its currency; the closure
                // posted 5000 ms later receives the jackpot and this holder.
                binding.badgeText.text = FormatUtils.formatCurrency(jackpot.currency, jackpot.amount)
                handler.postDelayed(CasinoVerticalPageAdapterViewHolderGameItemStartJackpotUpdateClosure(jackpot, this), 5000)
            } else {
                binding.badgeText.visibility = View.GONE
            }
        }

        override fun onClick(view: View) {
            try {
                // adapterPosition indexes the current data list, and taps on the fake tile are
                // ignored.
                val game = data[adapterPosition] as UiCasinoEmGame
                if (game.gameId == FAKE_TILE) return
                // The type string tells the listener what was tapped: "DETAIL" for the classic
                // badge, "OPEN" for the rest of the tile.
                if (view === binding.classicBadge) { // neither view has an id: told apart by the view itself
                    itemClickListener?.onItemClick(view, game, "DETAIL")
                } else {
                    itemClickListener?.onItemClick(view, game, "OPEN")
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Static row: the layout alone is shown and no data is bound.
     */
    inner class ViewHolderAgccBanner(binding: RowCasinoEmAgccBannerBinding) : RecyclerView.ViewHolder(binding.root)
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Communications">
    interface ItemClickListener {
        /**
         * type is "OPEN" or "DETAIL" when sent from game tiles in this adapter.
         */
        fun onItemClick(view: View, uiCasinoData: UiCasinoEmGame, type: String)
    }
    interface ItemInnerListClickListener {
        fun onItemInnerListClick(view: View, uiCasinoData: UiCasinoEmGame, type: String)
    }
    interface LetterClickListener {
        fun onLetterClick(uiCasinoAzLetter: UICasinoAzLetter)
    }
    interface BannerClickListener {
        fun onBannerClick(uiCasinoEmBanner: UiCasinoEmBanner)
    }
    interface FirstDisplayedLetterListener {
        /**
         * position is an index in the A-Z strip, or -1 when the header's letter is absent.
         */
        fun onFirstDisplayedLetterChanged(position: Int)
    }
    //</editor-fold>

    companion object {
        /**
         * View types returned by getItemViewType; the values only need to be distinct.
         */
        const val TYPE_LIST_HORIZONTAL = 0
        const val TYPE_BANNER = 1
        const val TYPE_ALPHABET = 2
        const val TYPE_SECTION = 3
        const val TYPE_GAME = 4
        const val TYPE_AGCC_BANNER = 5
        /**
         * A LAYOUT_AZ section's sectionName is matched against strip letters, and FAKE_TILE is the
         * gameId that marks grid placeholders.
         */
        const val LAYOUT_AZ = "LAYOUT_AZ"
        const val FAKE_TILE = "FAKE_TILE"
    }
}
