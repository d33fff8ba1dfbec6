/*
 * Wraps a page identity string that is set once through create and read back with getPageIdentity.
 */
package app.cms.model;

public class PageIdentity {
    private String pageIdentity;

    public static PageIdentity create(String identity) {
        PageIdentity identifyObject = new PageIdentity();
        identifyObject.pageIdentity = identity;
        return identifyObject;
    }

    public String getPageIdentity() {
        return pageIdentity;
    }
}
