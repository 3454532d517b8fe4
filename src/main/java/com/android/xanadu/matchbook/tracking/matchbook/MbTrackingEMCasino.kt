/*
 * Reports casino screen views and game events through the shared MbTrackingBasics instance. A
 * lobby call maps its classic flag to a section, and the private helper turns that section into a
 * screen class. Each game call sends one named event whose field map holds just the game name.
 */
package com.android.xanadu.matchbook.tracking.matchbook

fun trackLobby(isClassic: Boolean, lobbySlug: String) {
    when {
        isClassic -> trackSection(CasinoEMSections.VEGAS, lobbySlug)
        else -> trackSection(CasinoEMSections.VEGAS_LIVE, lobbySlug)
    }
}

/**
 * The when covers every enum value with no else branch, so adding a section to CasinoEMSections
 * stops this from compiling until a matching screen class is chosen here.
 */
private fun trackSection(section: CasinoEMSections, lobbyName: String) {
    when (section) {
        CasinoEMSections.VEGAS -> MbTrackingBasics.getInstance().trackScreenView(
            MbTrackingBasics.ScreenClass.CASINO_VEGAS_CLASSIC,
            lobbyName
        )
        CasinoEMSections.VEGAS_LIVE -> MbTrackingBasics.getInstance().trackScreenView(
            MbTrackingBasics.ScreenClass.CASINO_VEGAS_LIVE,
            lobbyName
        )
    }
}

fun trackGameDetailsAccess(game: String) {
    MbTrackingBasics.getInstance().sendEvent(
        MbTrackingBasics.EventNames.CASINO_VEGAS_DETAILS_ACCESS,
        hashMapOf(
            MbTrackingBasics.EventFieldsNames.CASINO_DETAILS_ACCESS_GAME_NAME to game
        )
    )
}

fun trackGameLaunch(game: String) {
    MbTrackingBasics.getInstance().sendEvent(
        MbTrackingBasics.EventNames.CASINO_VEGAS_GAME_LAUNCH,
        hashMapOf(
            MbTrackingBasics.EventFieldsNames.CASINO_GAME_NAME to game
        )
    )
}
