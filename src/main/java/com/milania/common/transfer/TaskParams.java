/*
 * Settings for one transfer task, which starts enabled and not paused.
 */
package com.milania.common.transfer;

public final class TaskParams {

	public String tag;
	public String path;
	public String url;
	public String name;
	public boolean enabled = true;
	public boolean paused = false;

}
