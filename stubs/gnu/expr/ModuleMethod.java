// Stand-in for Kawa 1.x (gnu.expr.ModuleMethod), written from the callers in this project.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A procedure of a module, told apart by its selector. numArgs is max * 4096 + min (max -1: any
 * number). A call is matched by the module, then applied with what the match left in the context.
 */
public class ModuleMethod extends Procedure {
    public final ModuleBody module;
    public final int selector;
    private final int numArgs;

    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        super(name);
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        int min = numArgs & 0xFFF;
        int max = numArgs >> 12;
        if (args.length < min || (max >= 0 && args.length > max)) {
            throw ModuleBody.refused(this);
        }
        CallContext ctx = CallContext.getInstance();
        int code;
        switch (args.length) {
            case 0:
                code = module.match0(this, ctx);
                break;
            case 1:
                code = module.match1(this, args[0], ctx);
                break;
            case 2:
                code = module.match2(this, args[0], args[1], ctx);
                break;
            case 4:
                code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
                break;
            // Calls with three arguments, or more than four, are refused in this stub. Kawa's
            // ModuleBody also serves three-argument and any-count calls.
            default:
                code = ModuleBody.NO_MATCH;
        }
        if (code != 0) {
            int position = code & 0xFFFF;
            if (position == 0 || position > args.length) {
                throw ModuleBody.refused(this);
            }
            throw new WrongType(null, String.valueOf(name), position, args[position - 1]);
        }
        switch (ctx.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, ctx.value1);
            case 2:
                return module.apply2(this, ctx.value1, ctx.value2);
            default:
                return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        }
    }
}
