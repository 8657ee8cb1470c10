/*
 * Stand-in for an AppMetrica internal class (not served by any registry reached here). Only its
 * class object is used, as the owner of a function reference.
 */
package io.appmetrica.analytics.impl;

public class ad {
}
