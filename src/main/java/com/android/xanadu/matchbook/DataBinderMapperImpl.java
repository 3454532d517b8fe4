/*
 * Maps data-binding layout resource ids to binding classes for twenty row layouts. The static
 * layoutIds table turns each R.layout id into a local constant from 1 to 20. getDataBinder looks
 * that constant up, checks the root view's tag string and builds the matching binding
 * implementation. getLayoutId runs the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a small integer into a binding variable name
 * through InnerBrLookup. All tables are filled once in static initializers and only read
 * afterwards. Adding a layout needs an entry in layoutIds, a switch case and a tag entry in
 * InnerLayoutIdLookup.
 */
package com.android.xanadu.matchbook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.xanadu.matchbook.databinding.RowBetslipActiveBetbuilderBindingImpl;
import com.android.xanadu.matchbook.databinding.RowBetslipActiveExchangeBindingImpl;
import com.android.xanadu.matchbook.databinding.RowBetslipActiveExchangeButtonsBindingImpl;
import com.android.xanadu.matchbook.databinding.RowBetslipSettledBindingImpl;
import com.android.xanadu.matchbook.databinding.RowBetslipSettledInfoLayoutBindingImpl;
import com.android.xanadu.matchbook.databinding.RowBonusFundsBindingImpl;
import com.android.xanadu.matchbook.databinding.RowCasinoEmSearchBindingImpl;
import com.android.xanadu.matchbook.databinding.RowCasinoEmSearchHeaderBindingImpl;
import com.android.xanadu.matchbook.databinding.RowCasinoEmTileBigBindingImpl;
import com.android.xanadu.matchbook.databinding.RowCasinoEmTileBindingImpl;
import com.android.xanadu.matchbook.databinding.RowEventMarketHeaderRaceInfoBindingImpl;
import com.android.xanadu.matchbook.databinding.RowNavigationSportGridBindingImpl;
import com.android.xanadu.matchbook.databinding.RowNavigationSportMbZeroGridBindingImpl;
import com.android.xanadu.matchbook.databinding.RowPromotionCommonCasinoBindingImpl;
import com.android.xanadu.matchbook.databinding.RowPromotionCommonExchangeBindingImpl;
import com.android.xanadu.matchbook.databinding.RowReportsCurrentBetsBindingImpl;
import com.android.xanadu.matchbook.databinding.RowReportsSettledBindingImpl;
import com.android.xanadu.matchbook.databinding.RowReportsTransactionBindingImpl;
import com.android.xanadu.matchbook.databinding.RowRunnerGlobalInfoBindingImpl;
import com.android.xanadu.matchbook.databinding.RowUploaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the androidx DataBinderMapper lookups so they answer for this module's twenty layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because getDataBinder treats 0, the SparseIntArray default for an unknown
   * key, as not mapped.
   */
  private static final int LAYOUT_ROWBETSLIPACTIVEBETBUILDER = 1;

  private static final int LAYOUT_ROWBETSLIPACTIVEEXCHANGE = 2;

  private static final int LAYOUT_ROWBETSLIPACTIVEEXCHANGEBUTTONS = 3;

  private static final int LAYOUT_ROWBETSLIPSETTLED = 4;

  private static final int LAYOUT_ROWBETSLIPSETTLEDINFOLAYOUT = 5;

  private static final int LAYOUT_ROWBONUSFUNDS = 6;

  private static final int LAYOUT_ROWCASINOEMSEARCH = 7;

  private static final int LAYOUT_ROWCASINOEMSEARCHHEADER = 8;

  private static final int LAYOUT_ROWCASINOEMTILE = 9;

  private static final int LAYOUT_ROWCASINOEMTILEBIG = 10;

  private static final int LAYOUT_ROWEVENTMARKETHEADERRACEINFO = 11;

  private static final int LAYOUT_ROWNAVIGATIONSPORTGRID = 12;

  private static final int LAYOUT_ROWNAVIGATIONSPORTMBZEROGRID = 13;

  private static final int LAYOUT_ROWPROMOTIONCOMMONCASINO = 14;

  private static final int LAYOUT_ROWPROMOTIONCOMMONEXCHANGE = 15;

  private static final int LAYOUT_ROWREPORTSCURRENTBETS = 16;

  private static final int LAYOUT_ROWREPORTSSETTLED = 17;

  private static final int LAYOUT_ROWREPORTSTRANSACTION = 18;

  private static final int LAYOUT_ROWRUNNERGLOBALINFO = 19;

  private static final int LAYOUT_ROWUPLOADER = 20;

  /**
   * Keys are R.layout ids and values the local constants above; the capacity of 20 matches the
   * twenty entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(20);

  static {
    // Filled once when the class initializes. Each R.layout id must map to a distinct local
    // constant, or two layouts would land in the same switch case.
    layoutIds.put(R.layout.row_betslip_active_betbuilder, LAYOUT_ROWBETSLIPACTIVEBETBUILDER);
    layoutIds.put(R.layout.row_betslip_active_exchange, LAYOUT_ROWBETSLIPACTIVEEXCHANGE);
    layoutIds.put(R.layout.row_betslip_active_exchange_buttons, LAYOUT_ROWBETSLIPACTIVEEXCHANGEBUTTONS);
    layoutIds.put(R.layout.row_betslip_settled, LAYOUT_ROWBETSLIPSETTLED);
    layoutIds.put(R.layout.row_betslip_settled_info_layout, LAYOUT_ROWBETSLIPSETTLEDINFOLAYOUT);
    layoutIds.put(R.layout.row_bonus_funds, LAYOUT_ROWBONUSFUNDS);
    layoutIds.put(R.layout.row_casino_em_search, LAYOUT_ROWCASINOEMSEARCH);
    layoutIds.put(R.layout.row_casino_em_search_header, LAYOUT_ROWCASINOEMSEARCHHEADER);
    layoutIds.put(R.layout.row_casino_em_tile, LAYOUT_ROWCASINOEMTILE);
    layoutIds.put(R.layout.row_casino_em_tile_big, LAYOUT_ROWCASINOEMTILEBIG);
    layoutIds.put(R.layout.row_event_market_header_race_info, LAYOUT_ROWEVENTMARKETHEADERRACEINFO);
    layoutIds.put(R.layout.row_navigation_sport_grid, LAYOUT_ROWNAVIGATIONSPORTGRID);
    layoutIds.put(R.layout.row_navigation_sport_mb_zero_grid, LAYOUT_ROWNAVIGATIONSPORTMBZEROGRID);
    layoutIds.put(R.layout.row_promotion_common_casino, LAYOUT_ROWPROMOTIONCOMMONCASINO);
    layoutIds.put(R.layout.row_promotion_common_exchange, LAYOUT_ROWPROMOTIONCOMMONEXCHANGE);
    layoutIds.put(R.layout.row_reports_current_bets, LAYOUT_ROWREPORTSCURRENTBETS);
    layoutIds.put(R.layout.row_reports_settled, LAYOUT_ROWREPORTSSETTLED);
    layoutIds.put(R.layout.row_reports_transaction, LAYOUT_ROWREPORTSTRANSACTION);
    layoutIds.put(R.layout.row_runner_global_info, LAYOUT_ROWRUNNERGLOBALINFO);
    layoutIds.put(R.layout.row_uploader, LAYOUT_ROWUPLOADER);
  }

  // Collects the mappers of dependent modules.
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding one new base-adapters mapper; the capacity of 1 fits
    // that single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Creates the binding for a single root view of the given layout.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped id, so a layout not in the table falls through
    // to return null rather than throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs only for mapped layouts; a mapped layout whose root view has no tag
      // throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout path with the suffix _0. For example,
      // R.layout.row_bonus_funds maps to 6, and only the tag layout/row_bonus_funds_0 yields
      // RowBonusFundsBindingImpl. Any other tag throws IllegalArgumentException naming the layout
      // and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ROWBETSLIPACTIVEBETBUILDER: {
          // equals is called on the literal, so a tag of any type can be compared without a cast;
          // a non-String tag simply fails the match and reaches the throw.
          if ("layout/row_betslip_active_betbuilder_0".equals(tag)) {
            return new RowBetslipActiveBetbuilderBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_betslip_active_betbuilder is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBETSLIPACTIVEEXCHANGE: {
          if ("layout/row_betslip_active_exchange_0".equals(tag)) {
            return new RowBetslipActiveExchangeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_betslip_active_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBETSLIPACTIVEEXCHANGEBUTTONS: {
          if ("layout/row_betslip_active_exchange_buttons_0".equals(tag)) {
            return new RowBetslipActiveExchangeButtonsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_betslip_active_exchange_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBETSLIPSETTLED: {
          if ("layout/row_betslip_settled_0".equals(tag)) {
            return new RowBetslipSettledBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_betslip_settled is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBETSLIPSETTLEDINFOLAYOUT: {
          if ("layout/row_betslip_settled_info_layout_0".equals(tag)) {
            return new RowBetslipSettledInfoLayoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_betslip_settled_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBONUSFUNDS: {
          if ("layout/row_bonus_funds_0".equals(tag)) {
            return new RowBonusFundsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_bonus_funds is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCASINOEMSEARCH: {
          if ("layout/row_casino_em_search_0".equals(tag)) {
            return new RowCasinoEmSearchBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_casino_em_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCASINOEMSEARCHHEADER: {
          if ("layout/row_casino_em_search_header_0".equals(tag)) {
            return new RowCasinoEmSearchHeaderBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_casino_em_search_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCASINOEMTILE: {
          if ("layout/row_casino_em_tile_0".equals(tag)) {
            return new RowCasinoEmTileBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_casino_em_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCASINOEMTILEBIG: {
          if ("layout/row_casino_em_tile_big_0".equals(tag)) {
            return new RowCasinoEmTileBigBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_casino_em_tile_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEVENTMARKETHEADERRACEINFO: {
          if ("layout/row_event_market_header_race_info_0".equals(tag)) {
            return new RowEventMarketHeaderRaceInfoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_event_market_header_race_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNAVIGATIONSPORTGRID: {
          if ("layout/row_navigation_sport_grid_0".equals(tag)) {
            return new RowNavigationSportGridBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_navigation_sport_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNAVIGATIONSPORTMBZEROGRID: {
          if ("layout/row_navigation_sport_mb_zero_grid_0".equals(tag)) {
            return new RowNavigationSportMbZeroGridBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_navigation_sport_mb_zero_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROMOTIONCOMMONCASINO: {
          if ("layout/row_promotion_common_casino_0".equals(tag)) {
            return new RowPromotionCommonCasinoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_promotion_common_casino is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPROMOTIONCOMMONEXCHANGE: {
          if ("layout/row_promotion_common_exchange_0".equals(tag)) {
            return new RowPromotionCommonExchangeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_promotion_common_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREPORTSCURRENTBETS: {
          if ("layout/row_reports_current_bets_0".equals(tag)) {
            return new RowReportsCurrentBetsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_reports_current_bets is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREPORTSSETTLED: {
          if ("layout/row_reports_settled_0".equals(tag)) {
            return new RowReportsSettledBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_reports_settled is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREPORTSTRANSACTION: {
          if ("layout/row_reports_transaction_0".equals(tag)) {
            return new RowReportsTransactionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_reports_transaction is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRUNNERGLOBALINFO: {
          if ("layout/row_runner_global_info_0".equals(tag)) {
            return new RowRunnerGlobalInfoBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_runner_global_info is invalid. Received: " + tag);
        }
        // Last case. layoutIds stores only the values 1 to 20, so no other local id can reach the
        // switch, and it needs no default.
        case  LAYOUT_ROWUPLOADER: {
          if ("layout/row_uploader_0".equals(tag)) {
            return new RowUploaderBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for row_uploader is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds, because every mapped case either returns a
    // binding or throws.
    return null;
  }

  // Multi-root layouts: none are mapped, only the tag of the first view is validated.
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same local-id lookup as the single-view overload; 0 again means unmapped.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a mapped id with an untagged first view throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload builds no binding for any of the
    // twenty layouts, even when the tag is valid.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id; null and unknown tags both give 0.
   * For example, layout/row_uploader_0 gives R.layout.row_uploader, while layout/row_uploader_1
   * gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the unboxing to int is guarded by the
    // conditional on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id outside 0 to 10, so callers receive null rather than an
   * exception; for example, 3 gives uIActiveOffer.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Kept in a nested class, so its table is built only when the nested class is first used, which
   * here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 11 for ids 0 through 10. Id 0 maps to _all and the rest are binding variable names
     * in alphabetical order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bonus");
      sKeys.put(2, "navigationMetaTag");
      sKeys.put(3, "uIActiveOffer");
      sKeys.put(4, "uICasinoData");
      sKeys.put(5, "uICasinoPromo");
      sKeys.put(6, "uICurrentBet");
      sKeys.put(7, "uIPromotion");
      sKeys.put(8, "uISettledBet");
      sKeys.put(9, "uITransaction");
      sKeys.put(10, "uploadFile");
    }
  }

  /**
   * Built lazily on the first getLayoutId call, like InnerBrLookup. Each key is the same tag
   * string that getDataBinder checks, so the two must be changed together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be unique, because a repeated put would silently replace the earlier layout id;
     * the capacity of 20 fits the twenty tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/row_betslip_active_betbuilder_0", R.layout.row_betslip_active_betbuilder);
      sKeys.put("layout/row_betslip_active_exchange_0", R.layout.row_betslip_active_exchange);
      sKeys.put("layout/row_betslip_active_exchange_buttons_0", R.layout.row_betslip_active_exchange_buttons);
      sKeys.put("layout/row_betslip_settled_0", R.layout.row_betslip_settled);
      sKeys.put("layout/row_betslip_settled_info_layout_0", R.layout.row_betslip_settled_info_layout);
      sKeys.put("layout/row_bonus_funds_0", R.layout.row_bonus_funds);
      sKeys.put("layout/row_casino_em_search_0", R.layout.row_casino_em_search);
      sKeys.put("layout/row_casino_em_search_header_0", R.layout.row_casino_em_search_header);
      sKeys.put("layout/row_casino_em_tile_0", R.layout.row_casino_em_tile);
      sKeys.put("layout/row_casino_em_tile_big_0", R.layout.row_casino_em_tile_big);
      sKeys.put("layout/row_event_market_header_race_info_0", R.layout.row_event_market_header_race_info);
      sKeys.put("layout/row_navigation_sport_grid_0", R.layout.row_navigation_sport_grid);
      sKeys.put("layout/row_navigation_sport_mb_zero_grid_0", R.layout.row_navigation_sport_mb_zero_grid);
      sKeys.put("layout/row_promotion_common_casino_0", R.layout.row_promotion_common_casino);
      sKeys.put("layout/row_promotion_common_exchange_0", R.layout.row_promotion_common_exchange);
      sKeys.put("layout/row_reports_current_bets_0", R.layout.row_reports_current_bets);
      sKeys.put("layout/row_reports_settled_0", R.layout.row_reports_settled);
      sKeys.put("layout/row_reports_transaction_0", R.layout.row_reports_transaction);
      sKeys.put("layout/row_runner_global_info_0", R.layout.row_runner_global_info);
      sKeys.put("layout/row_uploader_0", R.layout.row_uploader);
    }
  }
}
