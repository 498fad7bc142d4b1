package com.quadevik.comic.mvvm.model.bean;

/**
 * The account's bound mobile (my/binding_mobile_info); no member is read yet.
 */
public class BindingInfo {
}
