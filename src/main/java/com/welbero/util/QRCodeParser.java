/*
 * Declares only a private constant equal to 1200 × 1200, which is 1,440,000.
 */
package com.welbero.util;

public class QRCodeParser {

private static final int MAX_PIXELS = 1200 * 1200;
}
