/*
 * Merges a freshly polled list of runners into the runners held by an events RecyclerView adapter,
 * then asks the adapter to refresh. updateAdapterRunners copies the polled status, event, market
 * and prices onto matching adapter runners. It then updates or removes the adapter runners the
 * poll left out, using findMarket to learn their market's polled status and isValidRunner to skip
 * placeholder entries. A shared static flag decides whether the adapter is notified, and
 * setRunnerPrice rebuilds a runner's price list through PriceUtils according to its view type.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.utils;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.sdk.model.sportEventsData.Market;
import com.android.sdk.model.sportEventsData.Runner;
import com.android.xanadu.matchbook.featuresVerticals.exchange.browsing.contents.adapters.event.RecyclerEventsAdapterGlobal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PollingUtils {

    /**
     * Shared, publicly writable flag read at the end of updateAdapterRunners. While it is false,
     * runner objects are still updated but the adapter is not notified.
     */
    public static boolean pollingEnabled = true;

    public static void disablePolling() {
        pollingEnabled = false;
    }

    public static void enablePolling() {
        pollingEnabled = true;
    }

    public static void setRunnerPrice(String viewType, Runner runner){
        // one_x_two and money_line rows get a market-wide list from buildPriceList. Every other
        // view type, outright included, gets the runner's own prices padded to three per side.
        if (viewType.equalsIgnoreCase("one_x_two") || viewType.equalsIgnoreCase("money_line")) {
            runner.setPrices(PriceUtils.buildPriceList(runner));
        } else if (viewType.equalsIgnoreCase("outright")) {
            runner.setPrices(PriceUtils.getPricesForRunner(runner, 3));
        } else{
            runner.setPrices(PriceUtils.getPricesForRunner(runner, 3));
        }
    }

    /**
     * Returns the first market with the given id found across the events of the polled runners, or
     * null when no polled event contains it.
     */
    private static Market findMarket(String marketId, List polledEvents) {
        for (Runner polledRunner : (List<Runner>) polledEvents) {
            List updatedMarkets = polledRunner.getEvent().getMarkets();
            for (Market us : (List<Market>) updatedMarkets) {
                if (us.getId().equals(marketId)) {
                    return us;
                }
            }
        }
        return null;
    }

    /**
     * Returns false for id "0", for ids starting with "-" and for runners in fake markets. The
     * second pass of updateAdapterRunners leaves such runners untouched.
     */
    private static boolean isValidRunner(Runner olderRunner) {
        Market oldRunnerMarket = olderRunner.getMarket();
        return !olderRunner.getId().equalsIgnoreCase("0") &&
                !olderRunner.getId().startsWith("-") && !oldRunnerMarket.isFake();
    }

    public static void updateAdapterRunners(List polledRunners,
                                            RecyclerView recyclerView,
                                            boolean legacyOpenClosedMarket,
                                            boolean forceRemoveClosedRunner) {
        // Any exception, including a ClassCastException for an adapter of another type, is caught
        // and only logged. A failure midway therefore leaves the adapter partly updated and not
        // notified.
        try {
            RecyclerEventsAdapterGlobal eventsAdapterGlobal = (RecyclerEventsAdapterGlobal) recyclerView.getAdapter();
            if (eventsAdapterGlobal == null || eventsAdapterGlobal.getRunners().isEmpty()) return;
            List eventRunners = eventsAdapterGlobal.getRunners();
            // The copy starts with every shown runner, and each runner matched by the poll is
            // removed from it. After the loop it holds only the runners the poll left out.
            List eventRunnerCopy = new ArrayList(eventRunners);

            for (Runner polledRunner : (List<Runner>) polledRunners) {
                // Runners are matched by id, and the adapter's own runner object is updated in
                // place rather than replaced.
                Runner runnerFromAdapter = eventsAdapterGlobal.getRunnerById(
                        polledRunner.getId());
                if (runnerFromAdapter != null) {
                    runnerFromAdapter.setStatus(polledRunner.getStatus());
                    runnerFromAdapter.setEvent(polledRunner.getEvent());
                    runnerFromAdapter.setMarket(polledRunner.getMarket());
                    runnerFromAdapter.setPrices(polledRunner.getPrices());
                    // the shown runner stands in its new market for the polled copy (a 1X2 row's prices are read from there)
                    Collections.replaceAll((List<Runner>) polledRunner.getMarket().getRunners(), polledRunner, runnerFromAdapter);

                    // A closed runner gets its price list rebuilt from its view type, after the
                    // polled prices have been copied onto it.
                    if(runnerFromAdapter.getStatus().equalsIgnoreCase("closed")) {
                        setRunnerPrice(runnerFromAdapter.getViewType(), runnerFromAdapter);
                    }
                    eventRunnerCopy.remove(runnerFromAdapter);
                }
            }

            // Each runner missing from the poll is either dropped, when it is closed and removal
            // is forced, or given a status taken from its market in the poll.
            for (Runner olderRunners : (List<Runner>) eventRunnerCopy) {
                if (!isValidRunner(olderRunners)) {
                    continue;
                }
                if ((olderRunners.getStatus().equalsIgnoreCase("closed")) && forceRemoveClosedRunner) {
                    eventsAdapterGlobal.getRunners().remove(olderRunners);

                    // Removing the runner that held the selected line of a handicap/total group
                    // resets the selection to "All" on every remaining runner whose market name
                    // matches.
                    if (olderRunners.isInHandicapTotalGroup() && olderRunners.isLineSelectedForGroup()) {
                        String marketName = olderRunners.market.getName();
                        for (Runner r : (List<Runner>)eventsAdapterGlobal.getRunners()) {
                            if (r.market.getName().equals(marketName)) {
                                r.setLineSelectedForGroup("All");
                            }
                        }
                    }
                } else {
                    // If the poll still contains the runner's market, that market's status is
                    // copied to the market and the runner. The event gets it too, unless the
                    // legacy flag forces "open".
                    Market polledMarket = findMarket(olderRunners.getMarket().getId(), polledRunners);
                    if(polledMarket != null) {
                        if (legacyOpenClosedMarket) {
                            olderRunners.getEvent().setStatus("open");
                        } else {
                            olderRunners.getEvent().setStatus(polledMarket.getStatus());
                        }

                        olderRunners.getMarket().setStatus(polledMarket.getStatus());
                        olderRunners.setStatus(polledMarket.getStatus());
                    } else {
                        // When the market is absent from the poll, the market and runner become
                        // "closed". The event also becomes "closed" unless the legacy flag keeps
                        // it "open".
                        if (legacyOpenClosedMarket) {
                            olderRunners.getEvent().setStatus("open");
                        } else {
                            olderRunners.getEvent().setStatus("closed");
                        }

                        olderRunners.getMarket().setStatus("closed");
                        olderRunners.setStatus("closed");
                    }
                }
            }
            // Notifies the adapter once, after all changes, and only while polling is enabled.
            if (pollingEnabled)
                eventsAdapterGlobal.notifyRunnersUpdated();
        } catch (Exception ex) {
            Log.d("PollingException", ex.toString());
        }
    }
}
