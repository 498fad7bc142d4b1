/*
 * Pairs the user's hold status with the coupon itself, whose amount and remaining time are boxed
 * Integers that may be null.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The user's coupon of a pay type (my/coupon).
 */
public class CouponInfo {
    /** 1 = the user holds the coupon. */
    private int status;
    private Coupon coupon;

    public int getStatus() {
        return status;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * A coupon: its amount in yuan (10 picks the 10-yuan image) and the seconds it stays valid.
     */
    public static class Coupon {
        /**
         * Nullable; compare it with 10 through equals or after a null check, since unboxing null
         * throws.
         */
        private Integer amount;
        private Integer remainTime;

        public Integer getAmount() {
            return amount;
        }

        public Integer getRemainTime() {
            return remainTime;
        }
    }
}
