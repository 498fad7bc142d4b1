/*
 * Carries only the latest order's status code.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The state of the user's latest order (pay/orderStatus).
 */
public class PayResult {
    /** 1 = paid. */
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }
}
