package com.android.xanadu.matchbook.featuresCommon.account.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.sdk.model.fold
import com.android.xanadu.matchbook.BrandConfiguration
import com.android.xanadu.matchbook.R
import com.android.xanadu.matchbook.configurationsManager.ConfigurationsManager
import com.android.xanadu.matchbook.databinding.FragmentAccountBinding
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiCasinoPromoRow
import com.android.xanadu.matchbook.featuresBottomNavigation.promotions.uiModel.UiExchangePromoRow
import com.android.xanadu.matchbook.featuresCommon.account.AccountActivity
import com.android.xanadu.matchbook.featuresCommon.account.adapters.EmBonusAdapter
import com.android.xanadu.matchbook.featuresCommon.account.viewmodels.AccountViewModel
import com.android.xanadu.matchbook.featuresCommon.cashier.CashierManager
import com.android.xanadu.matchbook.featuresVerticals.shared.fragments.ToolbarFragment
import com.android.xanadu.matchbook.linksManagement.LinksManager
import com.android.xanadu.matchbook.linksManagement.openPromotion
import com.android.xanadu.matchbook.misc.ui.ToolbarManager
import com.android.xanadu.matchbook.misc.ui.UiErrorUtils
import com.android.xanadu.matchbook.session.SessionManager
import com.android.xanadu.matchbook.tracking.matchbook.MbAnalytics
import com.android.xanadu.matchbook.tracking.matchbook.MbTrackingBasics
import com.android.xanadu.matchbook.utils.FormatUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import org.greenrobot.eventbus.EventBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class AccountFragment : ToolbarFragment() {

    private var binding: FragmentAccountBinding? = null
    private val accountViewModel: AccountViewModel by viewModels()

    private fun observePromotions() {
        accountViewModel.promotions.observe(viewLifecycleOwner) { result ->
            result.fold(
                { uiError -> binding!!.withdrawLayout.visibility = View.GONE }
            ) { promos ->
                if (promos.isNotEmpty()) {
                    val filteredCasinoPromos =
                        promos.filterIsInstance<UiCasinoPromoRow>().filter { it.status == "active" }

                    if (promos.isNotEmpty()) {
                        val promo = promos[0]
                        binding!!.withdrawLayout.visibility = View.VISIBLE
                        binding!!.balanceText.text = String.format(
                            Locale.ENGLISH,
                            "You have %d promotions available to you",
                            promos.size
                        )

                        val (id, imageUrl) = when (promo) {
                            is UiCasinoPromoRow -> promo.bonusCode to promo.imgUrl
                            is UiExchangePromoRow -> promo.id to promo.imgLink
                        }

                        Glide.with(requireActivity())
                            .load(imageUrl)
                            .into(binding!!.logoImage)

                        binding!!.logoImage.setOnClickListener {
                            LinksManager(requireActivity()).openPromotion(id)
                        }

                        binding!!.titleText.setOnClickListener {
                            LinksManager(requireActivity()).openPromotion()
                        }
                    }

                    if (filteredCasinoPromos.isNotEmpty()) {
                        binding!!.recyclerView.visibility = View.VISIBLE

                        val layoutManager = LinearLayoutManager(requireActivity())

                        val adapter = EmBonusAdapter(
                            listOf(),
                            requireActivity()
                        )

                        binding!!.recyclerView.layoutManager = layoutManager
                        binding!!.recyclerView.adapter = adapter

                        adapter.setBonuses(filteredCasinoPromos)

                        adapter.itemClickListener = (
                            AccountFragmentBindToPromotionsDataClosure1x2x3(
                                this,
                                filteredCasinoPromos
                            )
                        )
                    } else {
                        binding!!.recyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun bindFreeFunds(freeFunds: Double) {
        if (freeFunds == 0.0) {
            binding!!.depositLayout.visibility = View.GONE
        } else {
            binding!!.depositLayout.visibility = View.VISIBLE
            binding!!.detailText.text =
                FormatUtils.formatCurrency(SessionManager.getInstance().getCurrency(), freeFunds)

            binding!!.statusText.setOnClickListener {
                val action = AccountFragmentDirections.actionAccountFragmentToFragmentB()
                NavHostFragment.findNavController(this).navigate(action)
            }
        }
    }

    private fun setupToolbar() {
        val toolbar: MaterialToolbar =
            (requireActivity() as AccountActivity).toolbar
        setUpToolbar(
            toolbar,
            getString(R.string.text__my_account),
            false,
            true,
            object : ToolbarManager.OnToolbarClickListener {
                override fun onSignUpClick() {

                }

                override fun onLoginOrAccountClick(isLogged: Boolean) {
                }

                override fun onBackClick() {
                    requireActivity().finish()
                }

            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            EventBus.getDefault().unregister(this)
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        if (SessionManager.getInstance().isLoggedIn()) {
            binding!!.progressBar.visibility = View.VISIBLE
            accountViewModel.loadAllPromotions()
            accountViewModel.loadAccount()
            setupToolbar()

            try {
                EventBus.getDefault().register(this)
            } catch (_: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        MbTrackingBasics.getInstance().trackScreen(
            MbTrackingBasics.ScreenClass.ACCOUNT,
            MbTrackingBasics.ScreenName.ACCOUNT
        )

        if (context != null) {
            setupClickListeners(binding!!)
            accountViewModel.account.observe(viewLifecycleOwner) { result ->
                result.fold(
                    { uiError ->
                        UiErrorUtils.showError(requireActivity(), uiError)

                        if (context != null && binding != null) {
                            accountViewModel.loadEdgeBalance()
                        }

                    }
                ) { account ->
                    if (context != null) {
                        if (binding != null) {
                            try {
                                val df: DateFormat =
                                    SimpleDateFormat(
                                        "EEEE dd MMMM yyyy 'at' HH:mm",
                                        Locale.getDefault()
                                    )
                                val date = account.lastLogin!!
                                binding!!.footerText.text = df.format(date)
                            } catch (_: Exception) {
                            }

                            setupCashierClicks(binding!!)
                            accountViewModel.loadEdgeBalance()
                        }
                    }
                }
            }

            accountViewModel.edgeBalance.observe(viewLifecycleOwner) { result ->
                result.fold(
                    { uiError ->
                        UiErrorUtils.showError(requireActivity(), uiError)
                        if (context != null && binding != null) {
                            binding!!.progressBar.visibility = View.GONE
                        }

                    }
                ) { balance ->
                    if (context != null && binding != null) {
                        bindFreeFunds(balance.bonusFreeFunds)

                        binding!!.progressBar.visibility = View.GONE
                        binding!!.phoneText.text =
                            FormatUtils.formatCurrency(
                                SessionManager.getInstance().getCurrency(),
                                balance.balance
                            )
                        binding!!.emailText.text =
                            FormatUtils.formatCurrency(
                                SessionManager.getInstance().getCurrency(),
                                balance.exposure
                            )

                        binding!!.nameText.text = FormatUtils.formatCurrency(
                            SessionManager.getInstance().getCurrency(),
                            balance.freeFunds
                        )
                    }
                }
            }

            accountViewModel.logoutResult.observe(viewLifecycleOwner) { result ->
                result.fold(
                    { uiError ->
                        UiErrorUtils.showError(requireActivity(), uiError)

                        if (context != null && binding != null) {
                            requireActivity().finish()
                        }

                    }

                ) {
                    if (context != null && binding != null) {

                        requireActivity().finish()
                    }


                }
            }
        }


        accountViewModel.verificationStatus.observe(viewLifecycleOwner) { result ->
            result.fold(
                { uiError ->
                    UiErrorUtils.showError(requireActivity(), uiError)
                }
            ) {
                Log.d("Status", "SUCCESS")
            }
        }

        observePromotions()

        // Open the sub-page requested by the launching intent, then clear the request
        val subPageString = requireActivity().intent.getStringExtra("ACCOUNT_SUB_PAGE")
        if (subPageString != null && subPageString != "none") {
            when (subPageString) {
                "RgPage" -> {
                    NavHostFragment.findNavController(this).navigate(
                        R.id.myAccountContainerFragment,
                        Bundle().apply {
                            putString("tab", "RgPage")
                        }
                    )
                }

                "BONUSES" -> {
                    val action = AccountFragmentDirections.actionAccountFragmentToFragmentB()

                    NavHostFragment.findNavController(this).navigate(action)
                }

                "MultiplesReportsPage" -> {
                    val action = AccountFragmentDirections.actionAccountFragmentToFragmentD()
                    NavHostFragment.findNavController(this).navigate(action)
                }

                "ReportsPage" -> {
                    val tabIndex =
                        requireActivity().intent.getIntExtra("ACCOUNT_SUB_PAGE_TAB_INDEX", 0)
                    val action =
                        AccountFragmentDirections.actionAccountFragmentToReportsContainerFragment(
                            tabIndex
                        )
                    NavHostFragment.findNavController(this).navigate(action)
                }
            }
            requireActivity().intent.putExtra("ACCOUNT_SUB_PAGE", "none")
        }
    }

    private fun setupClickListeners(binding: FragmentAccountBinding) {
        binding.tertiaryButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.myAccountContainerFragment, Bundle().apply {
                    putString("tab", "generalSettings")
                }
            )
        }

        binding.changePasswordButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.myAccountContainerFragment, Bundle().apply {
                    putString("tab", "RgPage")
                }
            )
        }

        binding.editButton.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                R.id.myAccountContainerFragment, Bundle().apply {
                    putString("tab", "accountVerification")
                }
            )
        }

        if (BrandConfiguration.isThirdPartyIntegrationEnabled) {
            binding.historyButton.visibility = View.VISIBLE

            binding.historyButton.setOnClickListener {
                NavHostFragment.findNavController(this).navigate(
                    R.id.myAccountContainerFragment, Bundle().apply {
                        putString("tab", "thirdPartyIntegrations")
                    }
                )
            }
        }

        binding.logoutButton.setOnClickListener {
            val action =
                AccountFragmentDirections.actionAccountFragmentToReportsContainerFragment(0)
            NavHostFragment.findNavController(this).navigate(action)
        }

        binding.cancelButton.setOnClickListener {
            val action =
                AccountFragmentDirections.actionAccountFragmentToReportsContainerFragment(1)
            NavHostFragment.findNavController(this).navigate(action)
            MbAnalytics.logCurrentBetsView(context, "unmatched")
        }

        binding.supportButton.setOnClickListener {
            val action =
                AccountFragmentDirections.actionAccountFragmentToReportsContainerFragment(2)
            NavHostFragment.findNavController(this).navigate(action)
            MbAnalytics.logSettledView(context)
        }

        binding.helpButton.setOnClickListener {
            val action =
                AccountFragmentDirections.actionAccountFragmentToReportsContainerFragment(3)
            NavHostFragment.findNavController(this).navigate(action)
            MbAnalytics.logTransactionView(context, "exchange")
        }

        binding.verifyButton.text = getString(R.string.text__multiples_verification)
        binding.verifyButton.visibility = View.GONE

        val multiplesConfiguration = ConfigurationsManager
            .getInstance()
            .multiplesConfiguration
        if (multiplesConfiguration != null) {
            if (!multiplesConfiguration.restricted) {
                binding.verifyButton.visibility = View.VISIBLE

                binding.verifyButton.setOnClickListener {
                    val action = AccountFragmentDirections.actionAccountFragmentToFragmentD()
                    NavHostFragment.findNavController(this).navigate(action)
                    MbAnalytics.logMultiplesEnterReports(context)
                }
            }
        }

        binding.saveButton.visibility = View.VISIBLE
        binding.saveButton.setOnClickListener {
            val action = AccountFragmentDirections.actionAccountFragmentToFragmentA()
            NavHostFragment.findNavController(this).navigate(action)
            MbAnalytics.logMultiplesEnterReports(context)
        }

        binding.depositButton.setOnClickListener {
            accountViewModel.requestVerification(requireContext())
        }
    }

    private fun setupCashierClicks(binding: FragmentAccountBinding) {
        binding.primaryButton.setOnClickListener {
            CashierManager.getInstance()
                .launchAction(
                    requireActivity(),
                    CashierManager.CashierActions.DEPOSIT
                )
        }

        binding.secondaryButton.setOnClickListener {
            CashierManager.getInstance()
                .launchAction(
                    requireActivity(),
                    CashierManager.CashierActions.WITHDRAW
                )
        }
    }
}
