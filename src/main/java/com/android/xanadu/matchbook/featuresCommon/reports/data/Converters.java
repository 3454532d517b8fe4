/*
 * Maps lists of SDK bet and transaction models into lists of UI model objects, one static method
 * per report type. Each method walks its input in order and skips null elements. For each
 * remaining element it builds the UI object from the API object, then overwrites the display
 * fields with preformatted strings. Dates go through SimpleDateFormat in the default locale, money
 * through FormatUtils.formatAmount, and odds through Odds.formatOdds, using the remote config and
 * the odds type held by the SessionManager singleton. The methods share no state and can be called
 * in any order.
 */
package com.android.xanadu.matchbook.featuresCommon.reports.data;

import com.android.sdk.model.CurrentBets;
import com.android.sdk.model.SettledBets;
import com.android.sdk.model.Transactions;
import com.android.sdk.utils.Odds;
import com.android.xanadu.matchbook.application.AppConfigAndConst;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UICurrentBet;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UISettledBet;
import com.android.xanadu.matchbook.featuresCommon.reports.data.uiModel.UITransaction;
import com.android.xanadu.matchbook.session.SessionManager;
import com.android.xanadu.matchbook.utils.FormatUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class Converters {

    /**
     * accepts incoming API model objects and maps them to UI equivalent
     */
    public static List<UICurrentBet> currentBetsToUi(List<CurrentBets.Market.Selection.Bet> list) {

        // Each call returns a new LinkedList in input order; an empty input gives an empty list,
        // and a null list throws NullPointerException in the for-each.
        List<UICurrentBet> result = new LinkedList<>();

        for (Object object : list) {
            // Casting null does not throw, so a null element passes the cast and is then skipped
            // by the check below.
            CurrentBets.Market.Selection.Bet bet = (CurrentBets.Market.Selection.Bet) object;
            if (object != null) {
                UICurrentBet f_bet = new UICurrentBet(bet);
                // The pattern gives day, abbreviated month name in the device locale, four-digit
                // year and 24-hour time; the same string is stored in two fields below.
                String date = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault()).
                        format(bet.getSelection().getMarket().getStartTime());
                f_bet.setSelectionName(date);
                f_bet.setEventName(bet.getId());
                f_bet.setMarketName(bet.getSelection().getMarket().getSportId());
                f_bet.setStake(bet.getSelection().getMarket().getEventName());
                f_bet.setMarketName(bet.getSelection().getMarket().getSportId());
                f_bet.setCurrency(bet.getSelection().getMarket().getName().toUpperCase());
                f_bet.setReference(bet.getSelection().getMarket().getProduct());
                f_bet.setProfitLoss(bet.getSelection().getSide());
                f_bet.setStatus(bet.getSelection().getRunnerName());
                // Odds are formatted with the selection's side and the session's odds type, so the
                // same raw odds can render differently depending on the user's setting.
                f_bet.setDate(Odds.formatOdds(AppConfigAndConst.remoteConfig, bet.getOdds(), SessionManager.Companion.getInstance().getOddsType(), bet.getSelection().getSide()));
                f_bet.setBetId(FormatUtils.formatAmount(bet.getStake()));
                f_bet.setOdds(date);
                // Negative values keep the sign that formatAmount gives them; zero and positive
                // values get a leading plus, so a potential profit of 0 shows as + followed by the
                // formatted zero.
                if (bet.getPotentialProfit() < 0) {
                    f_bet.setPrice(FormatUtils.formatAmount(bet.getPotentialProfit()));
                } else {
                    f_bet.setPrice(String.format("+%s", FormatUtils.formatAmount(bet.getPotentialProfit())));
                }
                // Same sign rule, applied to the market-level potential profit instead of the
                // single bet's.
                if (bet.getSelection().getMarket().getPotentialProfit() < 0) {
                    f_bet.setBetType(FormatUtils.formatAmount(bet.getSelection().getMarket().getPotentialProfit()));
                } else {
                    f_bet.setBetType(String.format("+%s", FormatUtils.formatAmount(bet.getSelection().getMarket().getPotentialProfit())));
                }
                f_bet.setPotentialReturn(FormatUtils.formatAmount(bet.getLiability()));
                f_bet.setSide(FormatUtils.formatAmount(bet.getSelection().getMarket().getLiability()));
                f_bet.setCancellable(bet.getHasHeader());
                f_bet.setFlagged(bet.getHasSubHeader());
                f_bet.setLive(bet.getHasFooter());
                f_bet.setVisible(bet.isVisible());
                f_bet.setSelection(bet.getSelection());
                f_bet.setSelected(bet.getUseBonus());
                result.add(f_bet);
            }
        }
        return result;
    }

    /**
     * Settled-bet counterpart of currentBetsToUi, with the same null skipping and new result list;
     * dates come from the settled and matched times, and amounts come from profit and loss.
     */
    public static List<UISettledBet> settledBetsToUi(List<SettledBets.Market.Selection.Bet> list) {

        List<UISettledBet> result = new LinkedList<>();

        for (Object object : list) {
            SettledBets.Market.Selection.Bet bet = (SettledBets.Market.Selection.Bet) object;
            if (object != null) {
                UISettledBet f_bet = new UISettledBet(bet);
                // One formatter is reused for both the settled time and the matched time of this
                // bet.
                DateFormat simpleDatedt = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault());
                String date = simpleDatedt.format(bet.getSettledTime());
                f_bet.setMarketName(bet.getSelection().getMarket().getSportId());
                f_bet.setOdds(date);
                f_bet.setStake(bet.getSelection().getMarket().getEventName());
                f_bet.setCurrency(bet.getSelection().getMarket().getName().toUpperCase());
                f_bet.setStatus(bet.getSelection().getMarket().getProduct());
                f_bet.setReference(bet.getSelection().getSide());
                f_bet.setProfitLoss(bet.getSelection().getRunnerName());
                // The id gets an ID: prefix, so an id of 42 gives ID: 42.
                f_bet.setEventName(String.format("ID: %s", bet.getId()));
                f_bet.setBetId(Odds.formatOdds(AppConfigAndConst.remoteConfig, bet.getOdds(), SessionManager.Companion.getInstance().getOddsType(), bet.getSelection().getSide()));
                f_bet.setBetType(FormatUtils.formatAmount(bet.getStake()));
                f_bet.setSelectionName(simpleDatedt.format(bet.getMatchedTime()));
                // A negative profit and loss is formatted as is; anything else gets a plus, so a
                // win of 10 shows as + followed by the formatted 10.
                if (bet.getProfitAndLoss() < 0) {
                    f_bet.setSide(FormatUtils.formatAmount(bet.getProfitAndLoss()));
                } else {
                    f_bet.setSide(String.format("+%s", FormatUtils.formatAmount(bet.getProfitAndLoss())));
                }
                // Same sign rule, applied to the market's net profit and loss.
                if (bet.getSelection().getMarket().getNetProfitAndLoss() < 0) {
                    f_bet.setPrice(FormatUtils.formatAmount(bet.getSelection().getMarket().getNetProfitAndLoss()));
                } else {
                    f_bet.setPrice(String.format("+%s", FormatUtils.formatAmount(bet.getSelection().getMarket().getNetProfitAndLoss())));
                }
                f_bet.setSettled(bet.getHasHeader());
                f_bet.setVoided(bet.getHasSubHeader());
                f_bet.setWinning(bet.getHasFooter());
                f_bet.setSelected(bet.isVisible());
                f_bet.setLive(bet.getUseBonus());
                f_bet.setSelection(bet.getSelection());
                result.add(f_bet);
            }
        }
        return result;
    }

    /**
     * Transaction counterpart: fills each UITransaction with a time string, an ID label, a product
     * prefix, the detail, the upper-cased type, one amount and the formatted balance.
     */
    public static List<UITransaction> transactionsToUi(List<Transactions.Transaction> list) {

        List<UITransaction> result = new LinkedList<>();

        for (Object object : list) {
            Transactions.Transaction bet = (Transactions.Transaction) object;
            if (object != null) {
                UITransaction f_bet = new UITransaction(bet);
                // Unlike the bet reports, this pattern puts a spaced dash between date and time.
                String pattern = "dd-MMM-yyyy - HH:mm";
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
                String date = simpleDateFormat.format(bet.getTime());
                f_bet.setDescription(date);
                // Default label from the transaction id; it is set again below whenever the
                // product is non-empty.
                f_bet.setType(String.format("ID #%s", bet.getId()));
                // An empty product skips the casino and Acca rules and leaves the date field
                // blank.
                if (!bet.getProduct().isEmpty() && !bet.getProduct().isEmpty()) {
                    // Casino transactions show the third-party id instead of the transaction's own
                    // id, unless that id is the literal text null; a third-party id of 9001 gives
                    // ID #9001.
                    if (bet.getProduct().equalsIgnoreCase("Casino") && !bet.getThirdPartyId().equals("null")) {
                        f_bet.setType(String.format("ID #%s", bet.getThirdPartyId()));
                    } else {
                        f_bet.setType(String.format("ID #%s", bet.getId()));
                    }
                    // Acca gets no prefix; any other product, for example Sports, gives Sports -.
                    if (bet.getProduct().equalsIgnoreCase("Acca")) {
                        f_bet.setDate("");
                    } else {
                        f_bet.setDate(String.format("%s -", bet.getProduct()));
                    }
                } else {
                    f_bet.setDate("");
                }
                f_bet.setCurrency(bet.getDetail());
                f_bet.setBalance(bet.getType().toUpperCase());
                // Shows the credit when it is non-zero and the debit otherwise; a credit of 0.0
                // with a debit of 5 shows the formatted 5, and a transaction with both at zero
                // shows a formatted zero.
                if (bet.getCredit() != 0.0) {
                    f_bet.setAmount(FormatUtils.formatAmount(bet.getCredit()));
                } else {
                    f_bet.setAmount(FormatUtils.formatAmount(bet.getDebit()));
                }
                f_bet.setReference(FormatUtils.formatAmount(bet.getBalance()));
                result.add(f_bet);
            }
        }
        return result;
    }

}
