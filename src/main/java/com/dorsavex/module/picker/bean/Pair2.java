/*
 * Generic mutable holder that pairs two public values under first and second.
 */
package com.dorsavex.module.picker.bean;

public class Pair2<K, V> {
    public K first;
    public V second;

    public Pair2() {
    }

    public Pair2(K first, V second) {
        this.first = first;
        this.second = second;
    }
}
