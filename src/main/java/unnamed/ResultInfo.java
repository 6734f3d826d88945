/*
 * One getter for a Bundle of extra data reported with an event.
 */
package unnamed;

import android.os.Bundle;

/**
 * 随事件一起上报的附加数据
 */
public interface ResultInfo {

    Bundle getExtraInfo();
}
