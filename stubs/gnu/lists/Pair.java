// Stand-in for Kawa 1.x (gnu.lists.Pair), written from the callers in this project.
package gnu.lists;

/** A list cell: an element (car) and the rest (cdr). */
public class Pair extends LList {
    Object car;
    Object cdr;

    /**
     * Package-private here, while Kawa's Pair constructor is public.
     */
    Pair(Object car, Object cdr) {
        this.car = car;
        this.cdr = cdr;
    }

    public static Pair make(Object car, Object cdr) {
        return new Pair(car, cdr);
    }

    public Object getCar() {
        return car;
    }

    public Object getCdr() {
        return cdr;
    }
}
