/*
 * Drives the entry classes in package a by name through reflection, so this class imports none of
 * them. onCreate invokes each class's static no-argument onCreate, which resolves the application
 * context and runs that module's start-up. trojan creates one instance of each class and adds it
 * to BridgeHelper's singleton as a BridgeInterceptor. Both methods walk the same thirteen names in
 * the same order. Each step has its own try, so a missing class, a missing method or an exception
 * is swallowed and the next entry still runs.
 */
package a;

import com.milania.yitbridge.BridgeHelper;
import com.milania.yitbridge.BridgeInterceptor;

public final class YitBridge_$$_Creator {

    /**
     * List order is start-up order: the ProductInfoInitializer entry runs first and FlutterSetup
     * last. A module that needs another's start-up done must come after it here.
     */
    public static void onCreate() {
        try {
            // getDeclaredMethod with no parameter types selects the no-argument overload, and
            // invoke(null) works because that method is static. An exception thrown during
            // start-up arrives as an InvocationTargetException and is dropped here.
            Class.forName("a.Creator_$$_1553086778").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_777015979").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_165128387").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_786272639").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_851171706").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_1464722947").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_2121207895").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_715535712").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_443797359").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_1842526882").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_1687187544").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            // This entry registers ActionHandler and then AppLifecycle, and it runs twelfth of
            // thirteen.
            Class.forName("a.Creator_$$_1810209724").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
try {
            Class.forName("a.Creator_$$_510012875").getDeclaredMethod("onCreate").invoke(null);
        } catch (Exception ignored) {}
}


    /**
     * Independent of onCreate. Entries whose interception is empty are still added and return null
     * for every request.
     */
    public static void trojan() {
        try {
            // newInstance uses the no-argument constructor that each entry class has by default. A
            // ClassCastException, raised if a class were not a BridgeInterceptor, would be
            // swallowed like any other failure.
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_1553086778").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_777015979").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_165128387").newInstance());
        } catch (Exception ignored) {}
try {
            // This entry is the only one whose interception reads an argument, choosing its
            // JsBridge factory by whether the argument is a Context or a Fragment.
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_786272639").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_851171706").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_1464722947").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_2121207895").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_715535712").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_443797359").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_1842526882").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_1687187544").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_1810209724").newInstance());
        } catch (Exception ignored) {}
try {
            BridgeHelper.getInstance().addInterceptor((BridgeInterceptor) Class.forName("a.Creator_$$_510012875").newInstance());
        } catch (Exception ignored) {}
}


}
