/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.dorsavex.auction.modules.entrance.viewmodel;

public class PlaceholderBlock {
}
