package com.android.sdk.model

import kotlin.jvm.internal.p_2

internal class EitherMapClosure : p_2(0, null, null, null, 0), (Any?) -> Either.Right<Any?> {
    // Bound reference: wraps the value in a Right using the captured Either receiver
    override fun invoke(o: Any?): Either.Right<Any?> = (receiver as Either<*, Any?>).asRight(o)
}
