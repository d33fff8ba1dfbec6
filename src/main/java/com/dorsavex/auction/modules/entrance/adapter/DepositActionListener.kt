package com.dorsavex.auction.modules.entrance.adapter

/**
 * The deposit row's action listener, handed to its holder with each bind; the row calls nothing
 * on it.
 */
interface DepositActionListener
