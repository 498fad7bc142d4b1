/*
 * Holds the security page's flags for password, mobile, QQ and WeChat, each an int, plus the
 * masked mobile number; all read-only.
 */
package com.quadevik.comic.mvvm.model.bean;

/**
 * The account security page's state (my/safe); 1 = set or bound.
 */
public class SafeInfo {
    /**
     * Flag for a set password, read through isPwd().
     */
    private int isPwd;
    /** Bound mobile number, masked. */
    private String mobile;
    private int bindMobile;
    private int bindQQ;
    private int bindWechat;

    public int isPwd() {
        return isPwd;
    }

    public String getMobile() {
        return mobile;
    }

    public int getBindMobile() {
        return bindMobile;
    }

    public int getBindQQ() {
        return bindQQ;
    }

    public int getBindWechat() {
        return bindWechat;
    }
}
