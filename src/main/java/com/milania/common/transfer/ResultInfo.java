/*
 * Result of a transfer: numeric code plus message, data and extra strings.
 */
package com.milania.common.transfer;

public final class ResultInfo {
	public int code;
	public String message;
	public String data;
	public String extra;
}
