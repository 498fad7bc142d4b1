package app.bookshelf.util

import android.util.Base64

/**
 * The text of an answer whose data comes Base64-encoded (order/desk, welfare/video/list): the UTF-8 JSON it holds.
 */
fun decodeData(data: String): String = String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
