// Stand-in for Kawa 1.x (gnu.expr.ModuleInfo), written from the callers in this project.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the instance of each module class: the one registered last, or one made on first use. */
public class ModuleInfo {
    private static final ConcurrentHashMap<String, Object> instances = new ConcurrentHashMap<>();

    public static void register(Object module) {
        instances.put(module.getClass().getName(), module);
    }

    public static Object find(String className) {
        return instances.computeIfAbsent(className, name -> {
            try {
                return Class.forName(name).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot load module " + name, e);
            }
        });
    }
}
