/*
 * Holds one server reply as a status code, its message and a payload typed by T, read and written
 * only through plain getters and setters.
 */
package com.melvitix.tools.bean;

/**
 * The comic server's response envelope: {code, msg, data}; code 200 means success.
 */
public class Bean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
