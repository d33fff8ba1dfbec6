/*
 * Callback that receives a transfer task's progress counts and final result.
 */
package com.milania.common.transfer;

public interface ProgressListener {
	void onProgress(long progress, long total);
	void onResult(ResultInfo resultInfo);
}
