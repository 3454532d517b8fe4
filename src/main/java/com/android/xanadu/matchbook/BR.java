/*
 * Empty public class that declares no fields, methods or constructors.
 */
package com.android.xanadu.matchbook;

public class BR {
}
