package com.milania.common.image;

/**
 * Judge whether it gets to after interval.
 */
public class IntervalGate {
  private long interval;
  private long lastTime;

  /**
   * @param interval Interval in millisecond.
   */
  public IntervalGate(long interval) {
    this.interval = interval;
    this.lastTime = System.currentTimeMillis();
  }

  public boolean isIntervalElapsed() {
    long currentTime = System.currentTimeMillis();
    // The test is strictly greater, and timing starts at construction, so the first call passes
    // only after a full interval.
    if (currentTime - lastTime > interval) {
      lastTime = currentTime;
      return true;
    }
    return false;
  }
}
