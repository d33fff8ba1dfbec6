/*
 * Groups barcode formats into fixed sets by kind (one-dimensional, QR Code, Data Matrix) for the
 * decoding package; the class only holds constants and cannot be instantiated.
 */
package com.dorsavex.lib.modules.qr.decoding;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/**
 * The barcode formats that a scan looks for, by kind.
 */
final class DecodeFormatManager {
    /**
     * EnumSet keeps each set compact and iterates in the enum's declared order.
     */
    static final Set<BarcodeFormat> ONE_D_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
    static final Set<BarcodeFormat> QR_CODE_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
    static final Set<BarcodeFormat> DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);

    private DecodeFormatManager() {
    }
}
