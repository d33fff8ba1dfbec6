/*
 * Wraps a single target string that is set through create and read back as given.
 */
package app.cms.model;

public class PageTarget {
    private String target;

    public static PageTarget create(String target) {
        PageTarget pageTarget = new PageTarget();
        pageTarget.target = target;
        return pageTarget;
    }

    public String getTarget() {
        return target;
    }
}
