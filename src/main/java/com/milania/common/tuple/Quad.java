/*
 * Mutable four-field tuple with public fields, all null when built with the no-arg constructor.
 */
package com.milania.common.tuple;

public class Quad<K,V,M,N>
{
    public Quad(){
        super();
    }
    public  Quad(K k,V v,M m,N n){
        this.first=k;
        this.second=v;
        this.third=m;
        this.fourth=n;
    }
    public K first;
    public V second;
    public M third;
    public N fourth;
}
