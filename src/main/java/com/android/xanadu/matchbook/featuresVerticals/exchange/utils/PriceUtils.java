/*
 * Builds the ordered price lists a runner row displays, filling gaps with empty Price objects that
 * carry only a side and a runner. buildPriceList walks every runner of the market and takes at
 * most the first back price and the first lay price of each, using placeholders for missing sides.
 * Its result is one back entry per runner followed by one lay entry per runner, plus a middle slot
 * for two-runner one_x_two markets. getPricesForRunner lists one runner's own prices: backs
 * reversed, then lays, cut to one per side or padded to three. Both methods write price labels
 * onto runners and a runner link onto each price.
 */
package com.android.xanadu.matchbook.featuresVerticals.exchange.utils;

import com.android.sdk.model.Price;
import com.android.sdk.model.sportEventsData.Runner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PriceUtils {

    /**
     * Uses the Asian handicap as the label, falling back to the plain handicap when the Asian
     * value is empty.
     */
    private static void applyRunnerPrice(Runner runner) {
        if (!runner.getAsianHandicap().isEmpty()) {
            runner.setPriceLabel(runner.getAsianHandicap());
        } else {
            runner.setPriceLabel(runner.getHandicap());
        }
    }

    public static List buildPriceList(Runner runner) {
        List leftList = new ArrayList();
        List rightList = new ArrayList();
        List finalList = new ArrayList();

        // I want to know how many runners, I have at my Market
        int runnerCount = 0;
        // runnerCount is the index of the current runner. Before that runner is read, it is also
        // the number of entries each side already holds.
        for (Runner dummyRunner : (List<Runner>)runner.getMarket().getRunners()) {
            // A runner with no prices skips straight to the placeholder checks below.
            if (!dummyRunner.getPrices().isEmpty()) {
                int backCounter = 0;
                int layCounter = 0;
                // check all prices of selected Market
                for (Price p : (List<Price>)dummyRunner.getPrices()) {
                    if (!p.getOddsValue().isEmpty()) {
                        applyRunnerPrice(dummyRunner);
                        if (p.getSide().equalsIgnoreCase("back")) {
                            // Only the first back price of a runner is taken; later back prices
                            // just increment the counter.
                            if (backCounter == 0) {
                                p.setRunner(dummyRunner);
                                try {
                                    if (dummyRunner.getEventParticipantId().equalsIgnoreCase("")) {
                                        // A runner with an empty participant id is inserted second
                                        // instead of appended. On an empty list, add(1, p) throws
                                        // IndexOutOfBoundsException and the catch appends the
                                        // price instead; the same happens when the id is null.
                                        leftList.add(1,p);
                                    } else {
                                        leftList.add(p);
                                    }
                                } catch (Exception ex) {
                                    leftList.add(p);
                                }
                            }
                            backCounter++;
                        }

                        if (p.getSide().equalsIgnoreCase("lay")) {
                            if (layCounter == 0) {
                                p.setRunner(dummyRunner);
                                try {
                                    if (dummyRunner.getEventParticipantId().equalsIgnoreCase("")) {
                                        rightList.add(1,p);
                                    } else {
                                        rightList.add(p);
                                    }
                                } catch (Exception ex) {
                                    rightList.add(p);
                                }
                            }
                            layCounter++;
                        }
                    }
                } // end of search for prices
            }

            // If runner doesn't have BACK price offered, we need to inject a placeholder price
            if (leftList.size() == runnerCount) {
                Price dummyPrice = new Price();
                // Trace: with three runners where the second has no back price, leftList holds 1
                // entry after the first runner and runnerCount is 1, so a placeholder tied to
                // runner index 1 is added. The label is applied to the runner passed in, not to
                // the placeholder's runner.
                dummyPrice.setRunner((Runner)runner.getMarket().getRunners().get(runnerCount));
                dummyPrice.setSide("back");
                applyRunnerPrice(runner);
                try {
                    if (dummyPrice.getRunner().getEventParticipantId().equalsIgnoreCase("")) {
                        leftList.add(1,dummyPrice);
                    } else {
                        leftList.add(dummyPrice);
                    }
                } catch (Exception e) {
                    leftList.add(dummyPrice);
                }
            }

            // If runner doesn't have LAY price offered, we need to inject a placeholder price
            if (rightList.size() == runnerCount) {
                Price dummyPrice = new Price();
                dummyPrice.setRunner((Runner)runner.getMarket().getRunners().get(runnerCount));
                dummyPrice.setSide("lay");
                applyRunnerPrice(runner);
                try {
                    if (dummyPrice.getRunner().getEventParticipantId().equalsIgnoreCase("")) {
                        rightList.add(1,dummyPrice);
                    } else {
                        rightList.add(dummyPrice);
                    }
                } catch (Exception e) {
                    rightList.add(dummyPrice);
                }
            }
            runnerCount ++;
        }

        // For a one_x_two view with exactly two entries on a side, a placeholder is put in the
        // middle slot. It holds a fresh runner that shares the event, market and label. Total and
        // handicap market types are excluded.
        if (runner.getViewType().equalsIgnoreCase("one_x_two")) {

            if (leftList.size() == 2) {

                Price toAdd = new Price();
                Runner aux = new Runner();
                aux.setEvent(runner.getEvent());
                aux.setMarket(runner.getMarket());
                if (!runner.getAsianHandicap().isEmpty()) {
                    aux.setPriceLabel(runner.getAsianHandicap());
                } else {
                    aux.setPriceLabel(runner.getHandicap());
                }
                toAdd.setRunner(aux);
                toAdd.setSide("back");

                if (!runner.getMarket().getMarketType().equals("total")
                        && !runner.getMarket().getMarketType().equals("handicap")) {
                    applyRunnerPrice(runner);
                    leftList.add(1,toAdd);
                }
            }

            // Same, but for rightList
            if (rightList.size() == 2) {
                Price toAdd = new Price();
                Runner aux = new Runner();
                aux.setEvent(runner.getEvent());
                aux.setMarket(runner.getMarket());
                if (!runner.getAsianHandicap().isEmpty()) {
                    aux.setPriceLabel(runner.getAsianHandicap());
                } else {
                    aux.setPriceLabel(runner.getHandicap());
                }
                toAdd.setRunner(aux);
                toAdd.setSide("lay");

                if (!runner.getMarket().getMarketType().equals("total")
                        && !runner.getMarket().getMarketType().equals("handicap")) {
                    applyRunnerPrice(runner);
                    rightList.add(1,toAdd);
                }
            }
        }
        // The result lists all back entries first, then all lay entries.
        finalList.addAll(leftList);
        finalList.addAll(rightList);

        return finalList;
    }

    /**
     * Prices whose side is neither back nor lay are dropped, and the runner is written onto each
     * kept price.
     */
    public static List getPricesForRunner(Runner runner, int marketSize) {
        List leftList = new ArrayList();
        List rightList = new ArrayList();
        List finalList = new ArrayList();
        if (!runner.getPrices().isEmpty()) {
            for (Price p : (List<Price>) runner.getPrices()) {
                if (p.getSide().equalsIgnoreCase("back")) {
                    p.setRunner(runner);
                    leftList.add(p);
                }
                if (p.getSide().equalsIgnoreCase("lay")) {
                    p.setRunner(runner);
                    rightList.add(p);
                }
            }
        }
        // An empty side gets one placeholder, so neither side is empty and the subList(0, 1) calls
        // below cannot fail.
        if (leftList.isEmpty()) {
            Price p = new Price();
            p.setSide("back");
            p.setRunner(runner);
            leftList.add(p);
        }
        if (rightList.isEmpty()) {
            Price p = new Price();
            p.setSide("lay");
            p.setRunner(runner);
            rightList.add(p);
        }

        // a single price per side, otherwise pad each side to three prices
        if(marketSize == 1){
            // subList returns a view holding only the first element. Every marketSize other than 1
            // takes the padding branch.
            leftList = leftList.subList(0,1);
            rightList = rightList.subList(0,1);
        } else {
            // This only pads: a side with more than three prices keeps them all.
            if (leftList.size() < 3) {
                for (int i = leftList.size(); i < 3; i++) {
                    Price p = new Price();
                    p.setSide("back");
                    p.setRunner(runner);
                    leftList.add(p);
                }
            }
            if (rightList.size() < 3) {
                for (int j = rightList.size(); j < 3; j++) {
                    Price p = new Price();
                    p.setSide("lay");
                    p.setRunner(runner);
                    rightList.add(p);

                }
            }
        }
        // Reversing puts the first back price next to the lays. Example: backs [2.0, 1.9] with
        // marketSize 3 pad to [2.0, 1.9, empty], reverse to [empty, 1.9, 2.0], and then the lays
        // follow.
        Collections.reverse(leftList);
        finalList.addAll(leftList);
        finalList.addAll(rightList);

        return finalList;
    }
}
