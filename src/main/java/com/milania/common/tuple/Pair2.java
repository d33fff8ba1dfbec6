/*
 * Mutable two-field tuple with public fields; the no-arg constructor leaves both null.
 */
package com.milania.common.tuple;

public class Pair2<K,V>
{
    public Pair2 (){
        super();
    }
    public Pair2(K k,V v){
        this.first=k;
        this.second=v;
    }
    public K first;
    public V second;
}
