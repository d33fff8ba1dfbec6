/*
 * Wraps one nullable source string and holds no other state.
 */
package com.dorsavex.auction.source

class RequestSource(val source: String?)
