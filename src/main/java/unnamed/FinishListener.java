package unnamed;

/** Told when a request has finished, whatever its outcome. */
public interface FinishListener {
    void onFinish();
}
