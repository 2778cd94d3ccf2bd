// Stand-in for the MPAndroidChart library (not served here): only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * The selection handed to the listener with its Entry; the app reads nothing from it.
 */
public class Highlight {
}
