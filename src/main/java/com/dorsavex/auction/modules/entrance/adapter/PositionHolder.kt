/*
 * Wraps a single immutable integer position and adds no further behaviour.
 */
package com.dorsavex.auction.modules.entrance.adapter

class PositionHolder(val position: Int)
