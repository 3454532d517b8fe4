/*
 * Builds the ordered list of back prices that a market row shows. buildBackPrices walks every
 * runner of the given runner's market and keeps one back price per runner, in runner order. It
 * fills gaps with empty back prices and, for one_x_two views, pads a two-entry result with a
 * middle placeholder. buildBackPricesWithAverage works on a single runner and returns two entries:
 * a leading average-odds or "FAKE" entry, then that runner's first back price. Both methods set
 * price labels through applyDisplayName, which changes the runners passed in.
 */
package com.android.xanadu.matchbook.featuresVerticals.mbZero.utils;

import com.android.sdk.model.Price;
import com.android.sdk.model.sportEventsData.Runner;

import java.util.ArrayList;
import java.util.List;

public class PriceUtils {
    public static List<Price> buildBackPrices(Runner runner) {
        List prices = new ArrayList();
        // Each runner adds exactly one entry: its first back price with a non-empty odds type, or
        // else a placeholder. So after the runner at position n the list holds n+1 entries, and
        // index tracks that position.
        int index = 0;
        for (Runner _runner : runner.getMarket().getRunners()) {
            if (!_runner.getPrices().isEmpty()) {
                int i = 0;
                for (Price _price : _runner.getPrices()) {
                    // Every price gets linked to its runner, including lay prices and prices that
                    // are then skipped.
                    _price.setRunner(_runner);
                    if (!_price.getOddsType().isEmpty()){
                        applyDisplayName(_runner);
                        if (_price.getSide().equalsIgnoreCase("back")) {
                            // only the first back price of each runner is taken
                            if (i == 0){
                                try {
                                    // An empty participant id sends the price to slot 1. While the
                                    // list is still empty, add(1, …) throws
                                    // IndexOutOfBoundsException and the catch appends the price
                                    // instead, so the first runner still lands at slot 0. Any
                                    // exception from the id lookup also ends in a plain append.
                                    if (_runner.getEventParticipantId().equalsIgnoreCase("")){
                                        prices.add(1, _price);
                                    }else{
                                        prices.add(_price);
                                    }
                                } catch (Exception ex) {
                                    prices.add(_price);
                                }
                            }
                            i++;
                        }
                    }
                }
            }
            // runner without a usable back price gets an empty placeholder
            if (prices.size() == index){
                Price price = new Price();
                // The placeholder takes the market runner at the current position, so its runner
                // matches the slot it fills.
                price.setRunner((Runner) runner.getMarket().getRunners().get(index));
                price.setSide("back");
                applyDisplayName(runner);
                try {
                    if (price.getRunner().getEventParticipantId().equalsIgnoreCase("")){
                        prices.add(1,price);
                    }else{
                        prices.add(price);
                    }
                }catch (Exception ex){
                    prices.add(price);
                }
            }
            index += 1;
        }
        // one_x_two markets with only two prices get a placeholder in the middle slot
        if (runner.getViewType().equalsIgnoreCase("one_x_two")) {
            if (prices.size() == 2) {
                Price price = new Price();
                Runner _runner = new Runner();
                _runner.setEvent(runner.getEvent());
                _runner.setMarket(runner.getMarket());
                if (!runner.getAsianHandicap().isEmpty()) {
                    _runner.setPriceLabel(runner.getAsianHandicap());
                } else {
                    _runner.setPriceLabel(runner.getHandicap());
                }
                price.setRunner(_runner);
                price.setSide("back");
                // For total and handicap markets the built placeholder is dropped and the list
                // keeps two entries.
                if (!runner.getMarket().getMarketType().equals("total") && !runner.getMarket().getMarketType().equals("handicap")){
                    applyDisplayName(runner);
                    prices.add(1, price);
                }
            }
        }
        return prices;
    }
    public static List<Price> buildBackPricesWithAverage(Runner runner, boolean averageEnabled) {
        List prices = new ArrayList();
        // Only back prices are kept, in their original order.
        if (!runner.getPrices().isEmpty()) {
            for (Price _price : runner.getPrices()) {
                if (_price.getSide().equalsIgnoreCase("back")) {
                    _price.setRunner(runner);
                    prices.add(_price);
                }
            }
        }
        // With no back price an empty one is added, so subList(0,1) below always has an element.
        if (prices.isEmpty()) {
            Price _price = new Price();
            _price.setSide("back");
            _price.setRunner(runner);
            prices.add(_price);
        }
        // subList gives a view of the first entry, and the later add(0, …) goes through that view
        // into the backing list, giving [leading entry, first back price].
        prices = prices.subList(0,1);
        // leading entry: average odds when available, otherwise a placeholder
        Price price = new Price();
        Runner _runner = new Runner();
        _runner.setEvent(runner.getEvent());
        _runner.setMarket(runner.getMarket());
        // Average odds need all four conditions: enabled, non-zero odds on the first back price,
        // an event without live betting, and a non-null ind price. Otherwise the leading entry is
        // labelled "FAKE" and has no odds.
        if (averageEnabled && ((Price)prices.get(0)).getOdds() != 0 && !runner.getEvent().getAllowLiveBetting() && runner.getIndPrice() != null){
            _runner.setPriceLabel("AVG-ODDS");
            price.setOdds(runner.getIndPrice().getOdds());
            price.setDecimalOdds(runner.getIndPrice().getDecimalOdds());
        }else{
            _runner.setPriceLabel("FAKE");
        }
        price.setRunner(_runner);
        price.setSide("back");
        applyDisplayName(runner);
        prices.add(0, price);
        return prices;
    }

    /**
     * A non-empty asian handicap wins; otherwise the handicap is copied, even if it is empty too.
     * Both getters must return non-null strings here.
     */
    private static void applyDisplayName(Runner runner) {
        if (!runner.getAsianHandicap().isEmpty()) {
            runner.setPriceLabel(runner.getAsianHandicap());
        } else {
            runner.setPriceLabel(runner.getHandicap());
        }
    }
}
