/*
 * Signals a product change through static factories that set an event code and turn the integer
 * product id into the string spuId: 1000 carries a boolean flag, 1001 a knowledge id and 1002 only
 * the id. Fields a factory does not set stay false or zero. The volatile consumed flag lets a
 * handler mark the event done so readers on other threads see it.
 */
package app.event.product;

public class ProductEvent {
    private volatile boolean consumed;
    private String spuId;
    private int event;
    private boolean flag;
    private long knowledgeId;

    public static ProductEvent newFlagEvent(int productId, boolean flag) {
        ProductEvent event = new ProductEvent();
        event.event = 1000;
        event.spuId = String.valueOf(productId);
        event.flag = flag;
        return event;
    }

    public static ProductEvent newKnowledgeEvent(int productId, long knowledgeId) {
        ProductEvent event = new ProductEvent();
        event.event = 1001;
        event.spuId = String.valueOf(productId);
        event.knowledgeId = knowledgeId;
        return event;
    }

    public static ProductEvent newSpuEvent(int productId) {
        ProductEvent event = new ProductEvent();
        event.event = 1002;
        event.spuId = String.valueOf(productId);
        return event;
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public int getEvent() {
        return event;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
