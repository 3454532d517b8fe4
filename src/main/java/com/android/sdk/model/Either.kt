/*
 * Holds either a Left value or a Right value; asRight wraps its argument whichever side this is.
 */
package com.android.sdk.model

sealed class Either<out L, out R> {
    data class Left<out L>(val a: L) : Either<L, Nothing>()
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    val isLeft get() = this is Left<*>
    val isRight get() = this is Right<*>

    fun asRight(b: @UnsafeVariance R): Right<R> = Right(b)
}
