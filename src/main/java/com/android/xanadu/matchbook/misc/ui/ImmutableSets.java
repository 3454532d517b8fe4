/*
 * Builds unmodifiable sets from varargs and fails fast: a null element throws NullPointerException
 * and a repeated one throws IllegalArgumentException. Zero arguments give an empty set, and the
 * backing HashSet keeps no element order.
 */
package com.android.xanadu.matchbook.misc.ui;

import java.util.Collections;
import java.util.Objects;

import java.util.HashSet;
import java.util.Set;

public abstract class ImmutableSets {
    public static <E> Set<E> toUnmodifiableSet(E... ss) {
        HashSet<E> noDuplicates = new HashSet<>(ss.length);
        for (E s : ss) {
            Objects.requireNonNull(s);
            if (!noDuplicates.add(s)) {
                throw new IllegalArgumentException("duplicate element: " + s);
            }
        }
        return Collections.unmodifiableSet(noDuplicates);
    }
}
