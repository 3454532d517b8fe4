package coil.size;

import n8.c_2;

public interface SizeResolver {
   Object size(c_2 continuation);
}
