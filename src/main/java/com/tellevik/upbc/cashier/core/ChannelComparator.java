/*
 * Orders PayType values by seq, ascending, for loadChannels. It is a raw Comparator, so a
 * non-PayType argument throws ClassCastException.
 */
package com.tellevik.upbc.cashier.core;

import com.tellevik.upbc.cashier.core.model.PayType;

import java.util.Comparator;

public class ChannelComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        PayType type1 = (PayType) o1,
                type2 = (PayType) o2;

        int seq1 = type1.getSeq();
        int seq2 = type2.getSeq();
        // Comparing rather than subtracting keeps extreme seq values from overflowing.
        if (seq1 > seq2) {
            return (1);
        }
        else if (seq1 < seq2) {
            return (-1);
        }
        else {
            return (0);
        }

    }
}
