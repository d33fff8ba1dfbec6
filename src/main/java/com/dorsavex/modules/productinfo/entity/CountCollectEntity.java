/*
 * A plain holder. The detail screen sets its favourite control from isCollect.
 */
package com.dorsavex.modules.productinfo.entity;

/**
 * The cart's item count and whether the user collected the product.
 */
public class CountCollectEntity {
    public int count;
    public boolean isCollect;
}
