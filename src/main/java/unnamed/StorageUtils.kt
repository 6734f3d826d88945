/*
 * Reports the total and free bytes of the external storage directory through StatFs, returning 0
 * when StatFs throws. formatSize scales a byte count to the largest fitting 1024-based unit and
 * appends a unit string.
 */
package unnamed

import android.os.Environment
import android.os.StatFs

import java.text.DecimalFormat

object StorageUtils {

    fun getTotalBytes(): Long {
        try {
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // 获取整个分区的字节数据
            return stat.totalBytes
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    fun getFreeBytes(): Long {
        try {
            // Free bytes are free blocks times block size, e.g. 1000 free blocks of 4096 bytes
            // give 4096000.
            val stat = StatFs(Environment.getExternalStorageDirectory().path)
            // 获取空闲的字节数据
            return stat.freeBlocksLong * stat.blockSizeLong
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * 格式化容量大小
     *
     * @param size 容量大小(B)
     * @return 格式化后的容量大小
     */
    fun formatSize(size: Long): String? {
        val result = StringBuffer()
        val df = DecimalFormat(StringDecoder.decode(""))
        // Branches go from largest to smallest unit, so 1536 misses the first two tests and is
        // divided by 1024 to give 1.5.
        if (size >= 1024 * 1024 * 1024) {
            val d = size.toDouble() / (1024 * 1024 * 1024)
            result.append(df.format(d))
            result.append(StringDecoder.decode(""))
        } else if (size >= 1024 * 1024) {
            val d = size.toDouble() / (1024 * 1024)
            result.append(df.format(d))
            result.append(StringDecoder.decode(""))
        } else if (size >= 1024) {
            val d = size.toDouble() / 1024
            result.append(df.format(d))
            result.append(StringDecoder.decode(""))
        } else if (size < 1024) {
            // Zero and negative sizes get a fixed string instead of a number.
            if (size <= 0) {
                result.append(StringDecoder.decode(""))
            } else {
                result.append(size)
                result.append(StringDecoder.decode(""))
            }
        }
        return result.toString().apply {
            for (i in 0..9) {

            }
        }
    }
}
