// Stand-in for the ZFileManager file picker's ZFileBean (not served by any registry here): a listed file, by name.
package com.zp.z_file.content

open class ZFileBean(var fileName: String = "")
