/*
 * Reports a failed server request to an ad task, then moves the task on to its next choice.
 */
package unnamed;

/**
 * 流星服务端请求失败：加载器记下失败并让广告位接着选
 */
public final class ErrorDispatchTask implements Runnable {

    public final AbstractAdTask task;
    public final String code;
    public final String msg;

    public ErrorDispatchTask(AbstractAdTask task, String code, String msg) {
        this.task = task;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public void run() {
        // Code and message are joined with no separator: 500 and timeout give 500timeout.
        task.onLoadFailed(code + msg);
        task.loadNext();
    }
}
