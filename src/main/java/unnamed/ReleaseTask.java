/*
 * A Runnable that releases its target when run, and does nothing when the target is null.
 */
package unnamed;

public class ReleaseTask implements Runnable {

    public final Releasable target;

    public ReleaseTask(Releasable target) {
        this.target = target;
    }

    @Override
    public void run() {
        Releasable target = this.target;
        if (target != null) {
            target.release();
        }
    }
}
