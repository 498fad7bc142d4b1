/*
 * Hands the text unchanged to the Kotlin helper decodeData and returns its result, giving Java
 * callers a plain static call.
 */
package app.comic.core.mvvm.view.util;

import app.bookshelf.util.DecodeDataKt;

/**
 * Decodes the welfare video list's data, Base64 of UTF-8 JSON, as decodeData does.
 */
public final class DataDecoder {
    private DataDecoder() {
    }

    public static String decode(String data) {
        return DecodeDataKt.decodeData(data);
    }
}
