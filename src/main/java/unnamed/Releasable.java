/*
 * A single release() method for objects that can be freed.
 */
package unnamed;

/**
 * 可释放的播放器
 */
public interface Releasable {

    void release();
}
