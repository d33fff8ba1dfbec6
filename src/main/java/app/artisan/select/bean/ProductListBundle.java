/*
 * Describes a titled list of bundle items with paging hints; expanded starts false until a caller
 * sets it.
 */
package app.artisan.select.bean;

import java.util.List;

public class ProductListBundle {
    public String title;
    public String subtitle;
    public List<BundleItem> items;
    public int total;
    public boolean hasMore;
    public String moreUrl;
    public String moreText;
    public boolean expanded = false;
}
