/*
 * Stand-in for the RxPermissions-style permission result (library not served): one permission's
 * name and whether it is granted.
 */
package rx.permission.request;

public class PermissionResult {
    public final String name;
    public final boolean granted;

    public PermissionResult(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
