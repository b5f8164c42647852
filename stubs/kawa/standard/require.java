// Stand-in for Kawa 1.x (kawa.standard.require), written from the callers in this project.
package kawa.standard;

import gnu.expr.ModuleInfo;

/** (require module): the one instance of the named module class. */
public class require {
    public static Object find(String className) {
        return ModuleInfo.find(className);
    }
}
