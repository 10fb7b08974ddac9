/*
 * Integer states an order can be in. wait is -1 and the rest run from 1 to 5, so 0, the default of
 * an unset int, matches no state.
 */
package com.evveza.meiyingbrowser.model.entity.local;

public final class OrderStatus {
    public static final int wait = -1;
    public static final int payed = 1;
    public static final int cancel = 2;
    public static final int intercept = 3;
    public static final int refund = 4;
    public static final int exception = 5;
    public static final OrderStatus INSTANCE = new OrderStatus();

    private OrderStatus() {}
}
