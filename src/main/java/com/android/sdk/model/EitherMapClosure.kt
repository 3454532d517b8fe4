package com.android.sdk.model

import kotlin.jvm.internal.FunctionReferenceImpl

internal class EitherMapClosure(either: Either<*, Any?>) : FunctionReferenceImpl(1, either, Either::class.java, "asRight", "asRight(Ljava/lang/Object;)Lcom/android/sdk/model/Either\$Right;", 0), (Any?) -> Any? {
    // Bound reference: wraps the value in a Right using the captured Either receiver
    override fun invoke(o: Any?): Either.Right<Any?> = (receiver as Either<*, Any?>).asRight(o)
}
