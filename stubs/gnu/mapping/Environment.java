// Stand-in for Kawa 1.x (gnu.mapping.Environment), written from the callers in this project.
package gnu.mapping;

import java.util.HashMap;

/** A named table of bindings from symbols to values; a value may be null. */
public class Environment {
    private final String name;
    private final HashMap<Symbol, Object> bindings = new HashMap<>();

    private Environment(String name) {
        this.name = name;
    }

    public static Environment make(String name) {
        return new Environment(name);
    }

    public void put(Symbol key, Object value) {
        bindings.put(key, value);
    }

    public Object get(Symbol key) {
        // An unbound symbol gives null here, while Kawa throws UnboundLocationException.
        return bindings.get(key);
    }

    public boolean isBound(Symbol key) {
        return bindings.containsKey(key);
    }

    @Override
    public String toString() {
        return name;
    }
}
