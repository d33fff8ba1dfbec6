/*
 * Holds live-stream IM entities until their scheduled time, then hands each to a listener on the
 * main thread. Callers enqueue entities and feed the current time through updateTime, which starts
 * a background scan through ThreadUtils. The scan removes each coupon or product entity whose flag
 * time has passed and posts it for dispatch. The deque is guarded by this object's monitor, so
 * enqueue and the scan never touch it together.
 */
package app.live.im.queue;

import androidx.annotation.NonNull;

import com.dorsavex.module.live.bean.LiveCouponEntity;
import com.dorsavex.module.live.bean.LiveIMEntity;
import com.dorsavex.module.live.bean.LiveProductEntity;
import com.milania.utils.ThreadUtils;

import java.util.ArrayDeque;
import java.util.Iterator;

public class LiveImQueue implements Runnable {

    public interface DueListener {
        void onEntityDue(LiveIMEntity entity);
    }

    private ArrayDeque<LiveIMEntity> deque = new ArrayDeque<>();
    private DueListener listener;
    /**
     * Starts at 0, so the first updateTime call with a time of 1000 or more triggers a scan.
     */
    private volatile long currentTime = 0;

    public LiveImQueue(@NonNull DueListener listener) {
        this.listener = listener;
    }

    // Rescans the queue at most once per second of elapsed time.
    public void updateTime(long time) {
        // Example: with currentTime 5000, a time of 5800 returns early, while 6000 records 6000
        // and schedules run.
        if (time - currentTime < 1000) return;
        currentTime = time;
        ThreadUtils.execute(this);
    }

    public void dispatch(LiveIMEntity item) {
        if (listener != null) {
            listener.onEntityDue(item);
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            // Entities of any other type, or whose payload is not the expected class, stay in the
            // deque through this scan.
            for (Iterator<LiveIMEntity> iterator = deque.iterator(); iterator.hasNext(); ) {
                LiveIMEntity item = iterator.next();
                // Entity flags are in seconds, the current time in milliseconds.
                if ("coupon".equals(item.getType())) {
                    Object entity = item.getEntity();
                    // Example: currentTime 12345000 gives 12345, so a coupon whose flag is 12345
                    // or less is due.
                    if (entity instanceof LiveCouponEntity && ((LiveCouponEntity) entity).getFlag() <= (currentTime / 1000)) {
                        final LiveIMEntity finalItem = item;
                        ThreadUtils.postToMain(() -> dispatch(finalItem));
                        // Removing through the iterator lets the deque change during the walk
                        // without a ConcurrentModificationException.
                        iterator.remove();
                    }
                } else if ("product".equals(item.getType())) {
                    Object entity = item.getEntity();
                    if (entity instanceof LiveProductEntity && ((LiveProductEntity) entity).getFlag() <= (currentTime / 1000)) {
                        final LiveIMEntity finalItem = item;
                        ThreadUtils.postToMain(() -> dispatch(finalItem));
                        iterator.remove();
                    }
                }
            }
        }
    }

    public synchronized void enqueue(LiveIMEntity entity) {
        deque.add(entity);
    }
}
