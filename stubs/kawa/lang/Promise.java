// Stand-in for Kawa 1.x (kawa.lang.Promise), written from the callers in this project.
package kawa.lang;

import gnu.mapping.Procedure;

/** A delayed value: its thunk runs once, when the promise is first forced. */
public class Promise {
    private Procedure thunk;
    private Object value;

    public Promise(Procedure thunk) {
        this.thunk = thunk;
    }

    public Object force() throws Throwable {
        if (thunk != null) {
            value = thunk.apply0();
            thunk = null;
        }
        return value;
    }
}
