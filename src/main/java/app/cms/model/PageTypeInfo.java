/*
 * Holds a flag plus a type. create always stores 1000 as the type, so only the flag differs
 * between instances made that way.
 */
package app.cms.model;

public class PageTypeInfo {
    private int type;
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public int getType() {
        return type;
    }

    public static PageTypeInfo create(boolean flag) {
        PageTypeInfo pageTypeInfo = new PageTypeInfo();
        pageTypeInfo.type = 1000;
        pageTypeInfo.flag = flag;
        return pageTypeInfo;
    }
}
