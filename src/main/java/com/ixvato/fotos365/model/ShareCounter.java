/*
 * Keeps one static count for the whole process; it is lost when the process ends.
 */
package com.ixvato.fotos365.model;

/** Counts share screen visits for the interstitial. */
public class ShareCounter {

    private static int count;

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        ShareCounter.count = count;
    }
}
