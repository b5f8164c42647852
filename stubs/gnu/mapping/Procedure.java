// Stand-in for Kawa 1.x (gnu.mapping.Procedure), written from the callers in this project.
package gnu.mapping;

import java.util.HashMap;

/** Something to call: each fixed-count call goes to applyN. */
public abstract class Procedure {
    protected final Object name;
    private final HashMap<Object, Object> properties = new HashMap<>();

    protected Procedure(Object name) {
        this.name = name;
    }

    public abstract Object applyN(Object[] args) throws Throwable;

    public Object apply0() throws Throwable {
        return applyN(new Object[0]);
    }

    public Object apply1(Object arg1) throws Throwable {
        return applyN(new Object[] {arg1});
    }

    public Object apply2(Object arg1, Object arg2) throws Throwable {
        return applyN(new Object[] {arg1, arg2});
    }

    public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
        return applyN(new Object[] {arg1, arg2, arg3});
    }

    public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        return applyN(new Object[] {arg1, arg2, arg3, arg4});
    }

    public void setProperty(Object key, Object value) {
        // Properties are only stored here, while Kawa's Procedure can also read them back with
        // getProperty.
        properties.put(key, value);
    }

    @Override
    public String toString() {
        return "#<procedure " + name + ">";
    }
}
