// Stand-in for Kawa 1.x (gnu.mapping.Symbol), written from the callers in this project.
package gnu.mapping;

/** A named symbol; its text is its name. */
public class Symbol {
    final String name;

    protected Symbol(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
