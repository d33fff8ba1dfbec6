/*
 * Declares an empty marker class with no state or members.
 */
package com.dorsavex.auction.modules.entrance.adapter

class EntrancePlaceholder
