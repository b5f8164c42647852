// Stand-in for Kawa 1.x (gnu.lists.VoidConsumer), written from the callers in this project.
package gnu.lists;

/** A consumer that drops what is written to it. */
public class VoidConsumer implements Consumer {
    public static final VoidConsumer instance = new VoidConsumer();

    @Override
    public void writeObject(Object value) {
    }
}
