package model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a client tells about the device and app it runs on. */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.ClientInfoDto")
data class ClientInfoDto(
    val appId: String? = null,
    val appName: String? = null,
    val vendor: String? = null,
    val sdkVersion: String? = null,
    val devicePlatform: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val installer: String? = null,
    val carrier: String? = null,
    val locale: String? = null,
)
