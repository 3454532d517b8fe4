/*
 * Continuation-passing contract for resolving a size; its result comes back as Object.
 */
package coil.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
   Object size(Continuation continuation);
}
