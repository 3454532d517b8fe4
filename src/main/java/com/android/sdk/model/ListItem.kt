/*
 * Serializable list entry carrying a name, a data string, a string-list path and an event id.
 */
package com.android.sdk.model

import java.io.Serializable

data class ListItem (
    var name: String = "",
    var data: String = "",
    var path: List<String> = emptyList(),
    var eventId:String="",
 ) : Serializable {
     fun getDisplayName(): String {
         return name
     }
 }
