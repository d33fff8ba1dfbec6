/*
 * Product event that keeps the id as an int: code 1000 carries a knowledge id and 1001 a map URL,
 * with unset fields left zero or null and a volatile consumed flag shared by handlers.
 */
package app.event.product;

public class SpuEvent {
    private int event;
    private long knowledgeId;
    private volatile boolean consumed;
    private int spuId;
    private String mapUrl;

    /**
     * Codes differ from ProductEvent, where 1001 is the knowledge event, so a receiver must know
     * which class it holds.
     */
    public static SpuEvent newKnowledgeEvent(int productId, long knowledgeId) {
        SpuEvent event = new SpuEvent();
        event.event = 1000;
        event.spuId = productId;
        event.knowledgeId = knowledgeId;
        return event;
    }

    public static SpuEvent newMapEvent(int productId, String mapUrl) {
        SpuEvent event = new SpuEvent();
        event.event = 1001;
        event.spuId = productId;
        event.mapUrl = mapUrl;
        return event;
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

    public String getMapUrl() {
        return mapUrl;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
