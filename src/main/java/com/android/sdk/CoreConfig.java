/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.android.sdk;

public class CoreConfig {
}
