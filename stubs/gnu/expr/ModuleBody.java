// Stand-in for Kawa 1.x (gnu.expr.ModuleBody), written from the callers in this project.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.lists.Consumer;

/**
 * Serves the calls of its ModuleMethods: matchN checks the arguments and leaves them in the
 * CallContext, returning 0, or returns a code whose low 16 bits give the refused argument's
 * position; applyN then runs the call. These defaults refuse every call.
 */
public abstract class ModuleBody {
    /** The code of a call refused as a whole: no argument is named. */
    public static final int NO_MATCH = -1 << 16;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw refused(proc);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw refused(proc);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw refused(proc);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw refused(proc);
    }

    /**
     * Throws a plain IllegalArgumentException. Kawa reports a wrong argument count with
     * WrongArguments, a subclass of it.
     */
    static IllegalArgumentException refused(ModuleMethod proc) {
        return new IllegalArgumentException("wrong number of arguments to " + proc);
    }

    /** Ends a module body's run: puts back the context's consumer, then rethrows any failure. */
    public static void runCleanup(CallContext ctx, Throwable failure, Consumer saved) {
        // A checked failure is rethrown as it is here, whereas Kawa wraps it in a
        // WrappedException.
        ctx.consumer = saved;
        if (failure != null) {
            ModuleBody.<RuntimeException>rethrow(failure);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
