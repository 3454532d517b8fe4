/*
 * Sends Firebase Analytics events for user actions through static methods that all follow one
 * pattern. Each gets the FirebaseAnalytics instance for the given context and fills a Bundle with
 * event params. It then lets attachTrackingParams add the account id and current screen class and
 * name from MbTrackingBasics, and logs the event. Every public method catches any Exception and
 * discards it, so a tracking failure never reaches the caller and only that event is lost. No
 * state is kept between calls; screen and account values are read fresh for each event.
 */
package com.android.xanadu.matchbook.tracking.matchbook;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.android.xanadu.matchbook.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MbAnalytics {

  /**
   * Adds the shared keys to a bundle that already holds the event params, so it must run before
   * logEvent. The event argument appears only in the debug log line, not in the bundle. The keys
   * are put after the caller's params, so a caller param named account_id, screen_class or
   * screen_name would be overwritten.
   */
  private static void attachTrackingParams(String event, Bundle bundle) {
    // Each lookup has its own try, so a failure in one still lets the others be recorded. A failed
    // screen lookup leaves null, which Bundle stores as a null value.
    String currentScreenClass = null;
    try {
      currentScreenClass = MbTrackingBasics.Companion.getInstance().getScreenClass();
    } catch (Exception e) {
    }

    String currentScreenName = null;
    try {
      currentScreenName = MbTrackingBasics.Companion.getInstance().getScreenName();
    } catch (Exception e) {
    }

    String currentAccountId = null;
    try {
      currentAccountId = MbTrackingBasics.Companion.getInstance().getAccountId();
    } catch (Exception e) {
      // The fallback applies only when the lookup throws; if getAccountId returns null, null is
      // stored.
      currentAccountId = "anonymous";
    }

    bundle.putString("account_id", currentAccountId);
    Log.d("MB-TRACKING", "adding to event: "+event+" screenClass: "+currentScreenClass+", screenName: "+currentScreenName+", and accountID: "+currentAccountId);
    bundle.putString("screen_class", currentScreenClass);
    bundle.putString("screen_name", currentScreenName);
  }

  /**
   * All three params are passed through unchanged; isLive arrives already as a string, unlike the
   * boolean flags most other methods convert.
   */
  public static void logCashoutOpened(Context context, String sportName, String isLive, String source) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("sport_name", sportName);
      bundle.putString("is_live", isLive);
      bundle.putString("source", source);
      // The order of event params, then shared params, then logEvent is the same in every method
      // of this class.
      attachTrackingParams("did_open_cashout", bundle);
      // event
      firebaseAnalytics.logEvent("did_open_cashout", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * Carries only the shared params. Keeping the name in one local means the debug log and the
   * logged event cannot disagree; methods that repeat the literal must keep both copies the same.
   */
  public static void logCashoutClosed(Context context) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      String eventName = "did_close_cashout";
      attachTrackingParams(eventName, bundle);
      firebaseAnalytics.logEvent(eventName, bundle);
    } catch (Exception e) {
    }
  }

  /**
   * isSuccess becomes the string "true" or "false" via String.valueOf; a null failureReason is
   * stored as null.
   */
  public static void logCashoutSubmitted(Context context, boolean isSuccess, String failureReason) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("success", String.valueOf(isSuccess));
      bundle.putString("failure_reason", failureReason);
      attachTrackingParams("did_submit_cashout", bundle);
      // event
      firebaseAnalytics.logEvent("did_submit_cashout", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * The "" + isEligible concatenation gives the same "true"/"false" string as String.valueOf
   * elsewhere.
   */
  public static void logStreamingRequested(Context context, boolean isEligible, String sportUrl) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("user_eligible", "" + isEligible);
      bundle.putString("sport_url", sportUrl);
      attachTrackingParams("streaming_requested", bundle);
      // event
      firebaseAnalytics.logEvent("streaming_requested", bundle);
    } catch (Exception e) {
    }
  }
  public static void logStreamingFullscreen(Context context, String sportUrl) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("sport_url", sportUrl);
      attachTrackingParams("streaming_enter_fullscreen", bundle);
      // event
      firebaseAnalytics.logEvent("streaming_enter_fullscreen", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * Carries only the shared params, as do logSettledBets, logSettledView, logMfaDisable and the
   * two multiples enter events.
   */
  public static void logResetPassword(Context context) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      attachTrackingParams("reset_pwd", bundle);
      // event
      firebaseAnalytics.logEvent("reset_pwd", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * Turns a displayed feedback option into a fixed event name by case-insensitive comparison with
   * three string resources; any other text is used as the event name itself. A null eventName
   * throws on equalsIgnoreCase, the exception is swallowed, and nothing is logged.
   */
  public static void logFeedbackResponse(Context context, String eventName, boolean isSuccess) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event name
      if (eventName.equalsIgnoreCase(context.getString(R.string.feedback_happy_with_matchbook))) {
        eventName = "feedback_happy_with_matchbook";
      }
      if (eventName.equalsIgnoreCase(context.getString(R.string.feedback_will_rate_matchbook))) {
        eventName = "feedback_will_rate_matchbook";
      }
      // Both the will-rate option and the rate option map to the same event, so analytics cannot
      // tell them apart.
      if (eventName.equalsIgnoreCase(context.getString(R.string.feedback_rate_matchbook))) {
        eventName = "feedback_will_rate_matchbook";
      }
      // event params
      bundle.putString("response", "" + isSuccess);
      attachTrackingParams(eventName, bundle);
      // event
      firebaseAnalytics.logEvent(eventName, bundle);
    } catch (Exception e) {
    }
  }
  /**
   * source is passed through as given.
   */
  public static void logMyBets(Context context, String source) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("source", source);
      attachTrackingParams("my_bets", bundle);
      // event
      firebaseAnalytics.logEvent("my_bets", bundle);
    } catch (Exception e) {
    }
  }

  public static void logSettledBets(Context context) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      attachTrackingParams("settled_bets", bundle);
      // event
      firebaseAnalytics.logEvent("settled_bets", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * numberOfPreviousEdits is stored with putInt, so it stays numeric, unlike most params here.
   */
  public static void logBettingFeedbackFlowEnds(Context context, String action, int numberOfPreviousEdits) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("action", action);
      bundle.putInt("number_of_previous_edits", numberOfPreviousEdits);
      attachTrackingParams("betting_feedback_flow_ends", bundle);
      // event
      firebaseAnalytics.logEvent("betting_feedback_flow_ends", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * type is sent under the key destination_type, not type.
   */
  public static void logCarouselInteraction(Context context, String type, String exchangeName, String casinoName) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("destination_type", type);
      bundle.putString("exchange_name", exchangeName);
      bundle.putString("casino_name", casinoName);
      attachTrackingParams("carousel_interaction", bundle);
      // event
      firebaseAnalytics.logEvent("carousel_interaction", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * type is passed through as given under the key type.
   */
  public static void logCurrentBetsView(Context context, String type) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("type", type);
      attachTrackingParams("current_bets_view", bundle);
      // event
      firebaseAnalytics.logEvent("current_bets_view", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * The event name differs from the method name: confirmations go to
   * responsible_gambling_deposit_limits, with confirmed as "true" or "false".
   */
  public static void logDepositLimitsConfirmed(Context context, boolean confirmed) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("confirmed", confirmed+"");
      attachTrackingParams("responsible_gambling_deposit_limits", bundle);
      // event
      firebaseAnalytics.logEvent("responsible_gambling_deposit_limits", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * declined is the only param in this class stored with putBoolean; other flags are strings.
   */
  public static void logKycVerificationOnSignup(Context context, boolean declined) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putBoolean("declined", declined);
      String event = "kyc_verification_on_signup";
      attachTrackingParams(event, bundle);
      // event
      firebaseAnalytics.logEvent(event, bundle);
    } catch (Exception e) {
    }
  }

  /**
   * Spreads feedback over text_1, text_2 and text_3. For example, 250 characters give text_1 as
   * characters 0–99, text_2 as 100–199 and text_3 as 200–249. A null text throws on length() and
   * nothing is logged.
   */
  public static void logUserFeedback(Context context, String text) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params, long text is split into 100 character parts
      if(text.length()>200){
        bundle.putString("text_1", text.substring(0, 100));
        bundle.putString("text_2", text.substring(100, 200));
        bundle.putString("text_3", text.substring(200));
        attachTrackingParams("user_feedback", bundle);
        // event
        firebaseAnalytics.logEvent("user_feedback", bundle);
      }
      else if (text.length() > 100) {
        bundle.putString("text_1", text.substring(0, 100));
        bundle.putString("text_2", text.substring(100));
        attachTrackingParams("user_feedback", bundle);
        // event
        firebaseAnalytics.logEvent("user_feedback", bundle);
      }
      else if (text.length() <= 100) {
        bundle.putString("text_1", text);
        attachTrackingParams("user_feedback", bundle);
        // event
        firebaseAnalytics.logEvent("user_feedback", bundle);
      }
    } catch (Exception e) {
    }
  }

  /**
   * antePost becomes "true" or "false"; sportUrl and type pass through unchanged.
   */
  public static void logRaceViewTimeSelection(Context context, String type, String sportUrl, boolean antePost) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("sport_url", sportUrl);
      bundle.putString("type", type);
      bundle.putString("ante_post", antePost+"");
      attachTrackingParams("race_view_time_selection", bundle);
      // event
      firebaseAnalytics.logEvent("race_view_time_selection", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * The error text is sent whole, with no splitting like logUserFeedback uses.
   */
  public static void logNetworkErrorWhileBetting(Context context, String error) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("error_text", error);
      attachTrackingParams("network_error_while_betting", bundle);
      // event
      firebaseAnalytics.logEvent("network_error_while_betting", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * Both params are strings chosen by the caller; hasDismissedPlayStoreDialog is not converted
   * from a boolean here.
   */
  public static void logPlayStoreUpdate(Context context, String action, String hasDismissedPlayStoreDialog) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("action", action);
      bundle.putString("has_dismissed_play_store_dialog", hasDismissedPlayStoreDialog);
      attachTrackingParams("play_store_update", bundle);
      // event
      firebaseAnalytics.logEvent("play_store_update", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * logPromotionCancel and logPromotionClaim build identical bundles and differ only in event
   * name.
   */
  public static void logPromotionCancel(Context context, boolean isSuccess, String product) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("product", product);
      bundle.putString("success", ""+(isSuccess));
      attachTrackingParams("promotion_cancel", bundle);
      // event
      firebaseAnalytics.logEvent("promotion_cancel", bundle);
    } catch (Exception e) {
    }
  }

  public static void logPromotionClaim(Context context, boolean isSuccess, String product) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("product", product);
      bundle.putString("success", ""+(isSuccess));
      attachTrackingParams("promotion_claim", bundle);
      // event
      firebaseAnalytics.logEvent("promotion_claim", bundle);
    } catch (Exception e) {
    }
  }
  /**
   * Carries only the product besides the shared params.
   */
  public static void logPromotionDetails(Context context, String product) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("product", product);
      attachTrackingParams("promotion_details", bundle);
      // event
      firebaseAnalytics.logEvent("promotion_details", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * durationInDays goes in as an int and confirmed as the caller's string; logSelfExclusion builds
   * the same bundle under a different event name.
   */
  public static void logResponsibleTimeout(Context context, int durationInDays, String confirmed) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putInt("duration_in_days", durationInDays);
      bundle.putString("confirmed", confirmed);
      attachTrackingParams("responsible_gambling_timeout", bundle);
      // event
      firebaseAnalytics.logEvent("responsible_gambling_timeout", bundle);
    } catch (Exception e) {
    }
  }

  public static void logSelfExclusion(Context context, int durationInDays, String confirmed) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putInt("duration_in_days", durationInDays);
      bundle.putString("confirmed", confirmed);
      attachTrackingParams("responsible_gambling_self_exclusion", bundle);
      // event
      firebaseAnalytics.logEvent("responsible_gambling_self_exclusion", bundle);
    } catch (Exception e) {
    }
  }

  public static void logSettledView(Context context) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      attachTrackingParams("settled_view", bundle);
      // event
      firebaseAnalytics.logEvent("settled_view", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * transactionType is stored under the key type.
   */
  public static void logTransactionView(Context context, String transactionType) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("type", transactionType);
      attachTrackingParams("transaction_view", bundle);
      // event
      firebaseAnalytics.logEvent("transaction_view", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * didEditStake and didEditOdds are strings from the caller, not booleans.
   */
  public static void logUnmatchedEdit(Context context, String sportUrl, String didEditStake, String didEditOdds) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("sport_url", sportUrl);
      bundle.putString("did_edit_stake",didEditStake);
      bundle.putString("did_edit_odds",didEditOdds);
      attachTrackingParams("unmatched_edit", bundle);
      // event
      firebaseAnalytics.logEvent("unmatched_edit", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * eligible is stored under is_eligible as the caller's string.
   */
  public static void logVirtualsLobbyEntered(Context context, String eligible) {
    try {
      FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
      Bundle bundle = new Bundle();
      // event params
      bundle.putString("is_eligible",eligible);
      attachTrackingParams("did_enter_virtuals_lobby", bundle);
      // event
      firebaseAnalytics.logEvent("did_enter_virtuals_lobby", bundle);
    } catch (Exception e) {
    }
  }

  /**
   * time is a boxed Long passed to putLong, so a null time unboxes to a NullPointerException,
   * which is swallowed and drops the whole event. didSetup becomes "true" or "false".
   */
  public static void  logMfaSetup(Context context,int errorNumber,Long time,boolean didSetup){
    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();

      bundle.putInt("number_of_errors",errorNumber);
      bundle.putLong("time",time);
      bundle.putString("did_setup",""+didSetup);
      attachTrackingParams("mfa_setup",bundle);

      firebaseAnalytics.logEvent("mfa_setup",bundle);

    }catch (Exception ignored){

    }
  }

  public static void  logMfaDisable(Context context){
    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();
      attachTrackingParams("mfa_disable",bundle);
      firebaseAnalytics.logEvent("mfa_disable",bundle);


    }catch (Exception ignored){

    }

  }

  /**
   * success becomes "true" or "false". odds and stake arrive as strings, so they are logged
   * exactly as the caller formatted them.
   */
  public static void logMultipleSubmitted(Context context,String multiplesType
          , String odds
          , String stake
          , boolean success
          , String errorMessage){
    try {

      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();

      bundle.putString("multiples_type",multiplesType);
      bundle.putString("odds",odds);
      bundle.putString("stake",stake);
      bundle.putString("success",""+success);
      bundle.putString("error_message",errorMessage);

      attachTrackingParams("multiple_submitted",bundle);

      firebaseAnalytics.logEvent("multiple_submitted",bundle);

    }catch (Exception e){

    }
  }

  /**
   * This and logMultiplesReportsTabSelected both use the key tab_name, so only the event name
   * tells the two tab sets apart.
   */
  public static void logMultiplesPageTabSelected(Context context,String tabName){
    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();

      bundle.putString("tab_name",tabName);
      attachTrackingParams("multiples_page_tab_selected",bundle);

      firebaseAnalytics.logEvent("multiples_page_tab_selected",bundle);

    }catch (Exception ignored){

    }

  }

  public static void logMultiplesReportsTabSelected(Context context,String tabName){
    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();

      bundle.putString("tab_name",tabName);
      attachTrackingParams("multiples_reports_tab_selected",bundle);

      firebaseAnalytics.logEvent("multiples_reports_tab_selected",bundle);

    }catch (Exception ignored){

    }
  }

  /**
   * sport is stored under sport_url and market under market_type, matching the keys other sport
   * events use.
   */
  public static void logMultiplesLegAdded(Context context,String sport
          ,String side
          ,String market
          ,String odds){

    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();

      bundle.putString("sport_url",sport);
      bundle.putString("side",side);
      bundle.putString("market_type",market);
      bundle.putString("odds",odds);

      attachTrackingParams("multiples_leg_added",bundle);

      firebaseAnalytics.logEvent("multiples_leg_added",bundle);


    }catch (Exception ignored){

    }
  }

  /**
   * Carries only error_message; no details of the deleted leg are recorded.
   */
  public static void logMultiplesLegDeleted(Context context,String errorMessage){
    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();


      bundle.putString("error_message",errorMessage);

      attachTrackingParams("multiples_leg_deleted",bundle);

      firebaseAnalytics.logEvent("multiples_leg_deleted",bundle);

    }catch (Exception ignored){

    }
  }

  public static void logMultiplesEnterReports(Context context){

    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();
      attachTrackingParams("multiples_enter_reports",bundle);
      firebaseAnalytics.logEvent("multiples_enter_reports",bundle);
    }catch (Exception ignored){

    }

  }

  public static void logMultiplesEnterPage(Context context){

    try{
      FirebaseAnalytics firebaseAnalytics=FirebaseAnalytics.getInstance(context);
      Bundle bundle=new Bundle();
      attachTrackingParams("multiples_enter_page",bundle);
      firebaseAnalytics.logEvent("multiples_enter_page",bundle);
    }catch (Exception ignored){

    }

  }

}
