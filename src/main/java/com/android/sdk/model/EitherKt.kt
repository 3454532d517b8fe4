/*
 * Extensions that branch on Either's side: a Left passes through unchanged or reaches its left
 * callback, and a Right reaches the transform or the right callback. The unchecked getters throw
 * ClassCastException on the other side.
 */
package com.android.sdk.model

fun <L, R1, R2> Either<L, R1>.flatMap(fn: (R1) -> Either<L, R2>): Either<L, R2> {
    return when(this) {
        is Either.Left  -> Either.Left(a)
        is Either.Right -> fn(b)
    }
}

fun <L, R> Either<L, R>.getLeftValue(): L {
    return (this as Either.Left<L>).a
}

fun <L, R> Either<L, R>.getRightValue(): R {
    return (this as Either.Right<R>).b
}

fun <L, R> Either<L, R>.fold(fnLeft: (L) -> Unit, fnRight: (R) -> Unit) {
    when(this) {
        is Either.Left  -> fnLeft(a)
        is Either.Right -> fnRight(b)
    }
}

fun <L, R> Either<L, R>.foldAll(left: (L) -> Unit, right: (R) -> Unit) = fold(left, right)
