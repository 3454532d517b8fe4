/*
 * Names six status values as a plain enum with no fields or behaviour.
 */
package com.android.sdk.model

enum class Status {
    PENDING, TO_DELETE, ERROR, ERROR_TO_DELETE, LOADING, UPLOADED
}
