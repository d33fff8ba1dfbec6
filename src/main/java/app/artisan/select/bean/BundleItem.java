/*
 * Holds one selectable bundle entry: its id, name and selected state.
 */
package app.artisan.select.bean;

public class BundleItem {
    public boolean selected;
    public String itemName;
    public int itemId;
}
