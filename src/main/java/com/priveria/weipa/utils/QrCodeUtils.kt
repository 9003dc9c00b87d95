/*
 * Renders text as a QR code with zxing, then copies the module matrix into an ARGB bitmap one
 * pixel at a time.
 */
package com.priveria.weipa.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeUtils {

    /** A black-on-white QR code of [text], or null for empty text or text zxing cannot encode. */
    @JvmStatic
    fun createQrCode(text: String?, width: Int, height: Int): Bitmap? {
        // Zero or negative sizes return null before zxing is called.
        if (text.isNullOrEmpty() || width <= 0 || height <= 0) return null
        return try {
            // MARGIN 1 keeps a one-module quiet zone; UTF-8 lets non-Latin text be encoded.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
            // Pixels are row-major: (x 3, y 2) in a width of 10 is index 23.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: Exception) {
            null
        }
    }
}
