/*
 * Merges a polled list of runners into the data set of the RecyclerEventsAdapterGlobal attached to
 * a RecyclerView, then redraws the whole list. Runners found in the adapter copy status, event,
 * market and prices from their polled twin. Adapter runners with no twin take their state from
 * their market in the poll, or are marked closed when that market is absent, and already closed
 * ones are dropped when svg is true. Any exception is logged and swallowed, so a failed refresh
 * leaves the list partly updated.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.utils;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.sportEventsData.Market;
import com.android.sdk.model.sportEventsData.Runner;
import com.android.xanadu.matchbook.featuresVerticals.mbZero.fragments.browsing.contents.adapters.RecyclerEventsAdapterGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 *  This helper class is responsible of updating a list of runners following a polling mechanism.
 *
 */

public class PollingUtils {


    /**
     * Searches the markets of each polled runner's event and returns the first market with the
     * given id, or null.
     */
    private static Market findMarketById(String marketId, List runners) {
        for (Object o : runners) {
            for (Object obj : ((Runner) o).getEvent().getMarkets()) {
                Market market = (Market) obj;
                if (market.getId().equals(marketId)) {
                    return market;
                }
            }
        }
        return null;
    }

    /**
     * Market types other than one_x_two and money_line get back prices with an average built using
     * the inRunning flag; those two types get plain back prices.
     */
    public static void updateRunnerPrice(String marketType, Runner runner, boolean inRunning) {
        if (!marketType.equalsIgnoreCase("one_x_two") && !marketType.equalsIgnoreCase("money_line")) {
            runner.setPrices(PriceUtils.buildBackPricesWithAverage(runner, inRunning));
        } else {
            runner.setPrices(PriceUtils.buildBackPrices(runner));
        }
    }

    public static void refreshRunners(List list, RecyclerView nav, boolean isEvent, boolean svg, boolean isGrouped) {


        Runner runnerPoll;
        Market marketEls;
        try {
            // An adapter of any other type makes this cast throw, and the catch below only logs
            // it.
            RecyclerEventsAdapterGlobal adapter = (RecyclerEventsAdapterGlobal) nav.getAdapter();
            if (adapter == null || adapter.getDataSet() == null) {
                return;
            }

            // A copy is used so that removing matched runners does not touch the adapter's list;
            // after the first loop it holds only runners absent from the poll.
            List clone = new ArrayList(adapter.getDataSet());

            for (Object obj : list) {
                runnerPoll = (Runner) obj;
                Runner runner2 = adapter.findRunnerById(runnerPoll.getId());
                if (runner2 != null) {
                    runner2.setStatus(runnerPoll.getStatus());
                    runner2.setEvent(runnerPoll.getEvent());
                    runner2.setMarket(runnerPoll.getMarket());
                    runner2.setPrices(runnerPoll.getPrices());
                    // Removal uses equals, so only the matched runner leaves the copy.
                    clone.remove(runner2);
                }
            }

            // Runners missing from the polled list take their market's state
            for (Object obj2 : clone) {
                Runner runner3 = (Runner) obj2;
                // Runners whose id is "0", whose id starts with "-", or whose market is fake are
                // left untouched.
                if (!runner3.getId().equalsIgnoreCase("0") && !runner3.getId().startsWith("-") && !runner3.getMarket().isFake()) {
                    // Example: a runner already "closed" with svg true goes to the removal branch;
                    // with svg false, or any other status, it is refreshed from the poll.
                    if (!runner3.getStatus().equalsIgnoreCase("closed") || !svg) {
                        marketEls = findMarketById(runner3.getMarket().getId(), list);
                        if (marketEls != null) {
                            for (Object obj3 : marketEls.getRunners()) {
                                Runner runner4 = (Runner) obj3;
                                // Every polled runner of that market that the adapter holds is
                                // updated and gets its prices rebuilt, using its view type as the
                                // market type and isGrouped as the in-running flag.
                                Runner runner5 = adapter.findRunnerById(runner4.getId());
                                if (runner5 != null) {
                                    runner5.setStatus(runner4.getStatus());
                                    runner5.setEvent(runner4.getEvent());
                                    runner5.setMarket(runner4.getMarket());
                                    runner5.setPrices(runner4.getPrices());
                                    updateRunnerPrice(runner5.getViewType(), runner5, isGrouped);
                                } else {
                                    // A polled market runner the adapter lacks makes the absent
                                    // runner take the market's status; when isEvent is true its
                                    // event is instead kept "open".
                                    if (isEvent) {
                                        runner3.getEvent().setStatus("open");
                                    } else {
                                        runner3.getEvent().setStatus(marketEls.getStatus());
                                    }
                                    runner3.getMarket().setStatus(marketEls.getStatus());
                                    runner3.setStatus(marketEls.getStatus());
                                }
                            }
                        } else {
                            // The market is not in the poll, so runner and market are closed; the
                            // event is also closed unless isEvent is true.
                            if (isEvent) {
                                runner3.getEvent().setStatus("open");
                            } else {
                                runner3.getEvent().setStatus("closed");
                            }
                            runner3.getMarket().setStatus("closed");
                            runner3.setStatus("closed");
                        }
                    } else {
                        // This removes from the adapter's own list while the loop walks the copy,
                        // so iteration is not disturbed.
                        adapter.getDataSet().remove(runner3);
                    }
                }
            }
            // One full refresh after all changes, since no item-level positions are tracked.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Errors are only logged under the "PollingException" tag, and updates made before the
            // failure remain.
            Log.d("PollingException", e.toString());
        }
    }


}
