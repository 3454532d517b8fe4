/*
 * A compound view that inflates the marketing consent layout and offers two groups of toggle
 * buttons, products and channels, where each group has an "all" button kept in step with its
 * members. Callers must call bind once after construction. bind stores which products are enabled,
 * sizes every button for two per row from the display width, wires the click listeners, then loads
 * the given Preferences and decides whether the product group is shown. getPreferences reads the
 * button states back and, when the product group is hidden, derives product consent from the
 * channel buttons.
 */
package com.android.xanadu.matchbook.featuresVerticals.shared.marketingConsent

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.android.sdk.model.Countries
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.brandAndSiteConfiguration.SiteConfiguration
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton

class MarketingConsentComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Set by bind; getPreferences grants casino or exchange product consent only while the
     * matching flag is true, whatever the buttons show.
     */
    private var casinoIsEnabled: Boolean = false
    private var exchangeIsEnabled: Boolean = false

    /**
     * Lazy so the list is built after init has assigned the buttons; the "all" button is left out
     * so that it can reflect its members.
     */
    private val allProductButtons: List<MaterialButton> by lazy {
        listOf(productButtonSportBetting, productButtonCasinoAndGames)
    }

    private val allChannelsButtons: List<MaterialButton> by lazy {
        listOf(channelButtonEmail, channelButtonSMSText)
    }

    var productButtonsContainer: LinearLayout
    var productButtonAll: MaterialButton
    var productButtonSportBetting: MaterialButton
    var productButtonCasinoAndGames: MaterialButton
    var channelButtonAll: MaterialButton
    var channelButtonEmail: MaterialButton
    var channelButtonSMSText: MaterialButton

    /**
     * Inflating with attachToRoot true puts the children inside this view, so findViewById finds
     * them; the !! makes a layout lacking any of these ids fail at construction.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.component_marketing_consent, this, true)
        productButtonsContainer = findViewById<LinearLayout>(R.id.productButtonsContainer)!!
        productButtonAll = findViewById<MaterialButton>(R.id.productButtonAll)!!
        productButtonSportBetting = findViewById<MaterialButton>(R.id.productButtonSportBetting)!!
        productButtonCasinoAndGames = findViewById<MaterialButton>(R.id.productButtonCasinoAndGames)!!
        channelButtonAll = findViewById<MaterialButton>(R.id.channelButtonAll)!!
        channelButtonEmail = findViewById<MaterialButton>(R.id.channelButtonEmail)!!
        channelButtonSMSText = findViewById<MaterialButton>(R.id.channelButtonSMSText)!!
    }

    /**
     * Order matters: the enabled flags must be stored before getPreferences is used, and
     * preferences are applied after the listeners are set. Setting isChecked from code does not
     * fire click listeners, so applyPreferences sets the "all" buttons itself.
     */
    fun bind(
        currentActivity: FragmentActivity?,
        container: ViewGroup,
        casinoIsEnabled: Boolean,
        exchangeIsEnabled: Boolean,
        country: Countries.Country?,
        preferences: Preferences
    ) {
        this.casinoIsEnabled = casinoIsEnabled
        this.exchangeIsEnabled = exchangeIsEnabled
        updateButtonWidths(currentActivity, container)
        setupClickListeners()
        setupUIBasedOnUserAndBrandConfiguration(preferences, country)
    }

    /**
     * With a null activity nothing changes and the buttons keep the flex basis from the layout.
     */
    private fun updateButtonWidths(currentActivity: FragmentActivity?, container: ViewGroup) {
        fun setFlexBasisPercent(materialButton: MaterialButton, f: Float) {
            val layoutParams = materialButton.layoutParams as FlexboxLayout.LayoutParams
            layoutParams.setFlexBasisPercent(f)
            materialButton.layoutParams = layoutParams
        }

        if (currentActivity != null) {
            val containerParams = container.layoutParams as ViewGroup.MarginLayoutParams
            val containerSpacing = containerParams.marginStart + containerParams.marginEnd +
                container.paddingStart + container.paddingEnd
            val displayMetrics = DisplayMetrics()
            currentActivity.windowManager.defaultDisplay?.getMetrics(displayMetrics)
            val availableWidth = displayMetrics.widthPixels - containerSpacing
            val buttonParams = productButtonAll.layoutParams as ViewGroup.MarginLayoutParams
            val buttonMargins = buttonParams.marginStart + buttonParams.marginEnd
            // Example: a 1080 px display with 64 px of container margins and padding leaves 1016.
            // A 16 px divider gives 1000 / 2 = 500 in integer maths, and 8 px of margins leaves
            // 492, so the basis is 492 / 1016, about 0.484.
            val divider = findViewById<FlexboxLayout>(R.id.loginSwitchLayout).dividerDrawableHorizontal
            // Two buttons per row: half of the width left beside the divider, minus the button's own margins
            val f = ((availableWidth - (divider?.intrinsicWidth ?: 0)) / 2 - buttonMargins).toFloat() / availableWidth
            setFlexBasisPercent(productButtonAll, f)
            setFlexBasisPercent(productButtonSportBetting, f)
            setFlexBasisPercent(productButtonCasinoAndGames, f)
            setFlexBasisPercent(channelButtonAll, f)
            setFlexBasisPercent(channelButtonEmail, f)
            setFlexBasisPercent(channelButtonSMSText, f)
        }
    }

    /**
     * Clicking an "all" button copies its new checked state to every member; clicking a member
     * checks "all" only when every member is checked, and unchecks it otherwise.
     */
    private fun setupClickListeners() {
        productButtonAll.setOnClickListener {
            allProductButtons.forEach { button -> button.isChecked = productButtonAll.isChecked }
        }
        for (productButton in allProductButtons) {
            productButton.setOnClickListener {
                productButtonAll.isChecked = allProductButtons.all { button -> button.isChecked }
            }
        }
        channelButtonAll.setOnClickListener {
            allChannelsButtons.forEach { button -> button.isChecked = channelButtonAll.isChecked }
        }
        for (channelButton in allChannelsButtons) {
            channelButton.setOnClickListener {
                channelButtonAll.isChecked = allChannelsButtons.all { button -> button.isChecked }
            }
        }
    }

    private fun setupUIBasedOnUserAndBrandConfiguration(preferences: Preferences, userCountry: Countries.Country?) {
        fun applyPreferences() {
            productButtonSportBetting.isChecked = preferences.productExchangeConsent
            productButtonCasinoAndGames.isChecked = preferences.productCasinoConsent
            channelButtonEmail.isChecked = preferences.emailConsent
            channelButtonSMSText.isChecked = preferences.smsConsent
            productButtonAll.isChecked = allProductButtons.all { it.isChecked }
            channelButtonAll.isChecked = allChannelsButtons.all { it.isChecked }
        }

        // Both product buttons are hidden first, then only the products the brand lists are shown
        // again; the "all" button is always made visible.
        fun setProductButtonsVisibilityBasedOnBrandConfiguration() {
            productButtonSportBetting.visibility = View.GONE
            productButtonCasinoAndGames.visibility = View.GONE
            productButtonAll.visibility = View.VISIBLE
            for (product in BrandConfiguration.siteConfiguration.marketingProducts) {
                when (product) {
                    SiteConfiguration.MarketingProducts.SPORT_BETTING ->
                        productButtonSportBetting.visibility = View.VISIBLE
                    SiteConfiguration.MarketingProducts.CASINO_AND_GAMES ->
                        productButtonCasinoAndGames.visibility = View.VISIBLE
                }
            }
        }

        // Hidden product buttons keep the checked state set here, and getPreferences still ORs
        // that state in.
        applyPreferences()
        val textView = findViewById<TextView>(R.id.marketingConsentTitle)
        // The product row is shown only for a UK user when the brand lists at least two marketing
        // products. Otherwise the non-GB title is shown and the products are hidden, which
        // switches getPreferences to the channel fallback.
        if (userCountry != null && userCountry.isUnitedKingdom &&
            BrandConfiguration.siteConfiguration.marketingProducts.size >= 2
        ) {
            textView.text = context.getString(R.string.registration_marketing_consent)
            setProductButtonsVisibilityBasedOnBrandConfiguration()
            productButtonsContainer.visibility = View.VISIBLE
            return
        }
        textView.text = context.getString(R.string.registration_marketing_consent_for_non_gb)
        productButtonsContainer.visibility = View.GONE
    }

    /**
     * Example: products hidden, exchange enabled, casino disabled, only SMS checked and neither
     * product button checked. This gives exchange true, casino false, email false and sms true.
     */
    fun getPreferences(): Preferences {
        // With the product buttons hidden, any checked channel counts as consent for the enabled products
        val productCasinoConsent = casinoIsEnabled &&
            (productButtonCasinoAndGames.isChecked ||
                (productButtonsContainer.visibility == View.GONE && allChannelsButtons.any { it.isChecked }))
        val productExchangeConsent = exchangeIsEnabled &&
            (productButtonSportBetting.isChecked ||
                (productButtonsContainer.visibility == View.GONE && allChannelsButtons.any { it.isChecked }))
        return Preferences(
            productCasinoConsent,
            productExchangeConsent,
            channelButtonEmail.isChecked,
            channelButtonSMSText.isChecked
        )
    }

    /**
     * Every field defaults to false, so Preferences() means no consent of any kind.
     */
    data class Preferences(
        val productCasinoConsent: Boolean = false,
        val productExchangeConsent: Boolean = false,
        val emailConsent: Boolean = false,
        val smsConsent: Boolean = false
    )
}
