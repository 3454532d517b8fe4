/*
 * Shows an event's time or live phase together with a date or score line, tinted by the event's
 * state. The init block first resolves theme colors, using black where an attribute is missing. It
 * then calls applyAttributes, which inflates the layout and reads the isFlag1 and isFlag2 XML
 * attributes. These choose the text sizes, a bottom margin and the colors used for open events.
 * Callers then use setWithEvent, showClosed, clear or hide. setWithEvent picks suspended, closed
 * or open styling and fills the labels from the live score phase. The public methods depend on the
 * label fields and colors, and these are set only during construction.
 */
package com.android.xanadu.matchbook.uiCustomComponents

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.android.sdk.model.liveScores.Phases
import com.android.sdk.model.sportEventsData.Event
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.utils.FormatUtils
import com.google.android.material.color.MaterialColors
import kotlin.properties.Delegates

/**
 * The constructor requires an AttributeSet, so the box is created with XML attributes.
 */
class EventStatsAndStatusBox(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    /**
     * The inflate call passes this as the root, so it returns this view itself. As a result,
     * hide() hides the whole box.
     */
    private lateinit var thisView: View
    private lateinit var dateTimeResultContainer: View
    private lateinit var tvEventTime: TextView
    private lateinit var tvDateOrSportResult: TextView

    /**
     * Reading this before it is set throws. applyAttributes sets it during construction.
     */
    private var eventStatusTextColor: Int by Delegates.notNull()
    private var eventOpenBackgroundColor: ColorStateList by Delegates.notNull()

    private val highlightedTextColor: Int
    private val defaultTextColor: Int
    private val suspendedTextColor: Int
    private val neutralTextColor: Int

    // Background tints, each falling back to black
    private val flagOneBackground: ColorStateList
    private val defaultBackground: ColorStateList
    private val flagTwoBackground: ColorStateList
    private val suspendedBackground: ColorStateList
    private val closedBackground: ColorStateList
    private val inRunningBackground: ColorStateList

    /**
     * The tints must be resolved before applyAttributes runs, because it copies one of them into
     * eventOpenBackgroundColor.
     */
    init {
        highlightedTextColor = MaterialColors.getColor(context, R.attr.clickedTextColor, Color.BLACK)
        defaultTextColor = MaterialColors.getColor(context, R.attr.default_text_color, Color.BLACK)
        suspendedTextColor = MaterialColors.getColor(context, R.attr.text_suspended, Color.BLACK)
        neutralTextColor = MaterialColors.getColor(context, R.attr.grey_text_colour, Color.BLACK)

        // Resolve ColorStateList from attributes or fallback to a black ColorStateList
        flagOneBackground = ColorStateList.valueOf(MaterialColors.getColor(
            context,
            R.attr.flag_1_bg_color,
            Color.BLACK
        ))
        defaultBackground = ColorStateList.valueOf(MaterialColors.getColor(
            context,
            R.attr.default_bg_color,
            Color.BLACK
        ))
        flagTwoBackground = ColorStateList.valueOf(MaterialColors.getColor(
            context,
            R.attr.flag_2_bg_color,
            Color.BLACK
        ))
        suspendedBackground = ColorStateList.valueOf(MaterialColors.getColor(
            context,
            R.attr.suspended_bg_color,
            Color.BLACK
        ))
        closedBackground = ColorStateList.valueOf(MaterialColors.getColor(
            context,
            R.attr.closed_bg_color,
            Color.BLACK
        ))
        inRunningBackground = ColorStateList.valueOf(MaterialColors.getColor(
            context,
            R.attr.in_running_bg_color,
            Color.BLACK
        ))

        applyAttributes(attrs, defStyle = 0)
    }

    // Looks up a child view, failing if it is missing
    private fun findView(id: Int): View = super.findViewById(id)

    private fun applyAttributes(attrs: AttributeSet, defStyle: Int) {
        thisView = inflate(context, R.layout.date_and_time_result, this)

        dateTimeResultContainer = findView(R.id.containerLayout)
        tvEventTime = findView(R.id.event_time) as TextView
        tvDateOrSportResult = findView(R.id.date_or_sport_result) as TextView

        // The typed array is recycled in the finally block, even if reading an attribute throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrIdsPrimary)
        try {
            val isFlag1 = typedArray.getBoolean(R.styleable.attrIdsPrimary_isFlag1, false)
            val isFlag2 = typedArray.getBoolean(R.styleable.attrIdsPrimary_isFlag2, false)
            // getDimension returns pixels and the text is set in px units, so the fallback of 13
            // means 13 pixels, not 13 sp.
            var textDefaultInfoDrawable = typedArray.getDimension(R.styleable.attrIdsPrimary_default_info_text_size, 13f)

            // Flagged boxes take a bottom margin on the date line and read the info size from a
            // separate attribute.
            if (isFlag1 || isFlag2) {
                val p = tvDateOrSportResult.layoutParams as ViewGroup.MarginLayoutParams
                p.bottomMargin = typedArray.getDimensionPixelSize(R.styleable.attrIdsPrimary_default_info_bottomMargin, 0)
                tvDateOrSportResult.layoutParams = p
                textDefaultInfoDrawable = typedArray.getDimension(R.styleable.attrIdsPrimary_info_text_size, 13f)
            }

            tvDateOrSportResult.setTextSize(TypedValue.COMPLEX_UNIT_PX, textDefaultInfoDrawable)

            // Unflagged boxes read time_text_size, while flagged ones read default_time_text_size.
            // Both fall back to 12 px.
            tvEventTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (!isFlag1 && !isFlag2) typedArray.getDimension(R.styleable.attrIdsPrimary_time_text_size, 12.0f) else typedArray.getDimension(R.styleable.attrIdsPrimary_default_time_text_size, 12.0f))

            // If both flags are set, isFlag1 wins.
            eventOpenBackgroundColor = when {
                isFlag1 -> flagOneBackground
                isFlag2 -> flagTwoBackground
                else -> defaultBackground
            }

            eventStatusTextColor = if (!isFlag1 && !isFlag2) defaultTextColor else highlightedTextColor

        } finally {
            typedArray.recycle()
        }
    }

    // Applies the background tint and the text color of both labels
    private fun applyColors(bgColor: ColorStateList, textColor: Int) {
        // The tint is applied to this layout's own background.
        setBackgroundTintList(bgColor)
        tvEventTime.setTextColor(textColor)
        tvDateOrSportResult.setTextColor(textColor)
    }

    fun hide() {
        thisView.setVisibility(GONE)
    }

    // Empties the box when there is no event to show
    fun clear() {
        // Only the text is emptied; visibility and colors stay as they were.
        tvEventTime.setText("")
        tvDateOrSportResult.setText("")
    }

    /**
     * Forces the box visible and shows only the date line, with the closed text in neutral colors.
     */
    fun showClosed() {
        thisView.setVisibility(VISIBLE)
        applyColors(closedBackground, neutralTextColor)
        tvDateOrSportResult.setVisibility(VISIBLE)
        tvEventTime.setVisibility(GONE)
        tvDateOrSportResult.setText(context.getString(R.string.Closed))
    }

    /**
     * Status is matched against the exact strings suspended and closed. Any other value, including
     * null, takes the open path.
     */
    fun setWithEvent(event: Event) {
        var eventTimeString: String?
        var result: String
        tvEventTime.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
        thisView.setVisibility(VISIBLE)
        dateTimeResultContainer.setVisibility(VISIBLE)
        // formatStartTime must return non-null here, because the !! operators below throw
        // otherwise.
        eventTimeString = FormatUtils.formatStartTime(event.start)
        if (event.status == "suspended") {
            applyColors(suspendedBackground, suspendedTextColor)
            tvDateOrSportResult.setVisibility(VISIBLE)
            tvDateOrSportResult.setText(context.getString(R.string.suspended))
            tvEventTime.setVisibility(GONE)
        } else if (event.status == "closed") {
            showClosed()
        } else {
            tvDateOrSportResult.setVisibility(VISIBLE)
            tvEventTime.setVisibility(VISIBLE)
            // Only an event that allows live betting and is in running can get the in-running
            // tint, and only when its formatted start time contains no space. Every other case
            // uses the open colors chosen from the flags.
            if (event.allowLiveBetting) {
                if (event.inRunningFlag) {
                    if (!eventTimeString!!.contains(" ")) {
                        applyColors(inRunningBackground, neutralTextColor)
                    } else {
                        applyColors(eventOpenBackgroundColor, eventStatusTextColor)
                    }
                } else {
                    applyColors(eventOpenBackgroundColor, eventStatusTextColor)
                }
            } else {
                applyColors(eventOpenBackgroundColor, eventStatusTextColor)
            }

            // For an in-running event, the date line shows the score and the time line shows the
            // phase. For other events, the date line shows the formatted date and the time line
            // keeps the start time.
            if (event.inRunningFlag) {
                val liveScores = event.liveScores
                if (liveScores != null) {
                    result = context.getString(R.string.score_header, liveScores.home, liveScores.away)
                    // Any regular half uses the escore_1st_half text with the elapsed minutes.
                    // Null minutes give an empty string, which hides the label below.
                    if (liveScores.getPhase().isRegularHalf) {
                        val elapsedTimeMinutes = liveScores.elapsedTimeMinutes
                        eventTimeString = if (elapsedTimeMinutes != null) {
                            context.getString(R.string.escore_1st_half, elapsedTimeMinutes)
                        } else {
                            ""
                        }
                    } else if (liveScores.getPhase().isExtraTime) {
                        val elapsedTimeMinutes2 = liveScores.elapsedTimeMinutes
                        if (elapsedTimeMinutes2 != null) {
                            context.getString(R.string.escore_extra_time, elapsedTimeMinutes2).also {
                                eventTimeString = it
                            }
                        } else {
                            eventTimeString = ""
                        }
                    } else if (liveScores.getPhase() == Phases.PENALTIES) {
                        eventTimeString = context.getString(R.string.escore_penalities)
                    } else if (liveScores.getPhase() == Phases.HALF_TIME) {
                        eventTimeString = context.getString(R.string.escore_half_time)
                    } else if (liveScores.getPhase() == Phases.FULL_TIME_NORMAL_TIME) {
                        eventTimeString = context.getString(R.string.escore_end_match)
                    } else {
                        eventTimeString = ""
                    }
                } else {
                    // Without live scores, the date line shows the live text and the time line is
                    // hidden.
                    val result2 = context.getString(R.string.live)
                    eventTimeString = ""
                    result = result2
                }
                tvDateOrSportResult.setText(result)
            } else {
                tvDateOrSportResult.setText(FormatUtils.formatEventTime(context, event.start, false, true, false))
            }
            tvEventTime.setText(eventTimeString)
            // An empty time string hides the time label. The open branch makes it visible again on
            // every call.
            if (eventTimeString!!.isEmpty()) {
                tvEventTime.setVisibility(GONE)
            }
        }
    }
}
