// Stand-in for Kawa 1.x (gnu.lists.Consumer), written from the callers in this project.
package gnu.lists;

/** Where results are written. */
public interface Consumer {
    /**
     * Only writeObject is declared here, while Kawa's Consumer has many more write methods.
     */
    void writeObject(Object value);
}
