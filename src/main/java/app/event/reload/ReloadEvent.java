/*
 * Carries a single reload signal; each factory call returns a new instance with code 1000.
 */
package app.event.reload;

public class ReloadEvent {
    private int event;

    public static ReloadEvent getReloadEvent() {
        ReloadEvent event = new ReloadEvent();
        event.event = 1000;
        return event;
    }

    public int getEvent() {
        return event;
    }
}
