package com.android.sdk.model

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The result is always a Right, whatever side the captured Either is on, because asRight ignores
 * its receiver.
 */
internal class EitherMapClosure : FunctionReferenceImpl(0, null, null, null, 0), (Any?) -> Any? {
    // Bound reference: wraps the value in a Right using the captured Either receiver
    override fun invoke(o: Any?): Either.Right<Any?> = (receiver as Either<*, Any?>).asRight(o)
}
