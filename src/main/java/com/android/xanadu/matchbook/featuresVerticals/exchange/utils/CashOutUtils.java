/*
 * Computes a cash-out figure for one runner from the matched bets in open offers, and decides
 * whether cash out should be offered. calculateCashOutAmount sums odds times stake into separate
 * back and lay totals. In binary markets it also adds offers on the other runners, with their
 * sides swapped. isCashOutAvailable combines that amount with session and status checks, and
 * roundToDecimals is a standalone rounding helper.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.utils;

import com.android.sdk.model.Offers;
import com.android.sdk.model.sportEventsData.Runner;
import com.android.xanadu.matchbook.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CashOutUtils {

    /**
     * The result is the back total minus the lay total, where each total sums decimal odds times
     * stake. Example: a matched back of 10 at 2.0 and a matched lay of 5 at 3.0 give 20 - 15 =
     * 5.0. A bonus offer, when one is reached, returns 0.0 at once.
     */
    public static Double calculateCashOutAmount(List targetOpenOffers, List mirroredOpenOffers, Runner targetRunner) {
        Double marketBackBets = 0.0;
        Double marketLayBets = 0.0;
        Double cashOutAmount = 0.0;

        // check for open offers of the targetRunner for the selected market.
        for (Offers.Offer openOffer : (List<Offers.Offer>) targetOpenOffers) {
            for (Offers.Offer.MatchedBet matchedBet : (List<Offers.Offer.MatchedBet>) openOffer.getMatchedBets()) {
                // The runner test sits inside the matched-bet loop, so an offer with no matched
                // bets is never examined, not even for its bonus flag.
                if (openOffer.getRunnerId().compareTo(targetRunner.getId()) == 0) {
                    if (openOffer.getUseBonus()) {
                        return 0.0;
                    }
                    // Offers whose side is neither back nor lay add nothing to either total.
                    if (openOffer.getSide().equals("back")) {
                        marketBackBets+= (matchedBet.getDecimalOdds() * matchedBet.getStake());

                    } else if (openOffer.getSide().equals("lay")) {
                        marketLayBets+= (matchedBet.getDecimalOdds() * matchedBet.getStake());

                    }
                }
            }
        }

        // check opposite runners (in the logic of Binary Market)
        if(targetRunner.getMarket().getType().equals("binary")) {
            // Collects the ids of every other runner in the market, then gathers the mirrored
            // offers on those runners, grouped in runner order.
            List runnersIds = new ArrayList();
            for (Runner r : (List<Runner>)targetRunner.getMarket().getRunners()) {
                if (r.getId().compareTo(targetRunner.getId()) != 0) {
                    runnersIds.add(r.getId());
                }
            }

            List openOffers = new ArrayList();
            for (String runnerId : (List<String>) runnersIds) {
                for (Offers.Offer oOffer : (List<Offers.Offer>)mirroredOpenOffers) {
                    if (oOffer.getRunnerId().compareTo(runnerId) == 0) {
                        openOffers.add(oOffer);
                    }
                }
            }

            for (Offers.Offer openOffer : (List<Offers.Offer>)openOffers) {
                // Here the bonus check runs before the matched-bet loop, so a bonus offer on an
                // opposite runner returns 0.0 even when it has no matched bets.
                if (openOffer.getUseBonus()) {
                    return 0.0;
                }
                for (Offers.Offer.MatchedBet matchedBet : (List<Offers.Offer.MatchedBet>) openOffer.getMatchedBets()) {
                    if (openOffer.getSide().equals("back")) {
                        marketLayBets += matchedBet.getDecimalOdds() * matchedBet.getStake(); //opposite logic for Binary Market

                    } else if (openOffer.getSide().equals("lay")) {
                        marketBackBets += matchedBet.getDecimalOdds() * matchedBet.getStake(); //opposite logic for Binary Market

                    }
                }
            }
        }

        // A result of 0.0 also comes from having no matched bets at all, so it cannot be told
        // apart from the bonus case.
        cashOutAmount = marketBackBets - marketLayBets;
        return cashOutAmount;
    }

    public static double roundToDecimals(double d, int c) {
        // A negative number of decimals is rejected before any scaling.
        if (c < 0) throw new IllegalArgumentException();

        // Scales by 10^c, rounds with Math.round and scales back. Example: 1.236 with c = 2 gives
        // 123.6, which rounds to 124, giving 1.24.
        long tens = (long) Math.pow(10, c);
        return (double) Math.round(d * tens) / tens;
    }

    public static boolean isCashOutAvailable(List offersOfMarket, List offersOfMirroredMarket, Runner runner) {
        // The checks short-circuit in order: logged in, a non-empty offer list, then runner,
        // market and event statuses all equal to "open" ignoring case. Only then is the amount
        // computed, and its absolute value must be at least 0.1: for example -0.05 fails and -0.2
        // passes.
        return SessionManager.Companion.getInstance().isLoggedIn() &&
                offersOfMarket != null &&
                !offersOfMarket.isEmpty() &&
                "open".equalsIgnoreCase(runner.getStatus()) &&
                "open".equalsIgnoreCase(runner.getMarket().getStatus()) &&
                "open".equalsIgnoreCase(runner.getEvent().getStatus()) &&
                (Math.abs(calculateCashOutAmount(offersOfMarket, offersOfMirroredMarket, runner).doubleValue()) >= 0.1d);
    }
}
