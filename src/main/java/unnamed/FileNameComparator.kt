/*
 * Orders file beans by lowercased name in reverse, because the second argument is passed first to
 * the string comparison.
 */
package unnamed

import com.zp.z_file.content.ZFileBean
import java.util.Comparator
import java.util.Locale

class FileNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ByteStringUtils.compareStrings((o2 as ZFileBean).fileName.lowercase(/* locale = */ Locale.CHINA),
                (o1 as ZFileBean).fileName.lowercase(/* locale = */ Locale.CHINA))
    }
}
