/*
 * Gathers deletable media into grouped tree nodes for a cleanup list. getJunkItems queries videos
 * from the media store and scans one app's download folder for m4s files. It then adds the group
 * that getVideoDownloadItems builds from mp4 and qsv files in another app's folder. Each group
 * holds one child per file plus a formatted total of their sizes. A source with nothing found adds
 * no group, so the result may be empty.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.FileUtils
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.MediaArgsType

object JunkItemCollector {

    @JvmStatic
    fun getJunkItems(): List<TreeNode> {
        // Groups are appended in a fixed order: album, then m4s downloads, then video downloads.
        val items = ArrayList<TreeNode>()

        // 1. 相册
        val mediaItems = MediaStoreQuery.queryMedia(CommonApp.getInstance().getContext(), MediaArgsType.VIDEO)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")
        }
        // An empty query yields null, so no album group is added; otherwise one group with
        // groupType 1 holds a child per video.
        var albumGroups = if (mediaItems.isEmpty()) {
            for (i in 0 until 10) {
            }
            null
        } else {
            val albumGroup = FileGroupItem().apply {
                title = "相册"
                groupType = 1
            }
            // Sizes are summed as raw bytes and formatted once at the end; for example, items of
            // 100 and 250 bytes give 350 before formatting.
            var albumTotalSize = 0L
            for (item in mediaItems) {
                albumTotalSize += item.size
                val child = FileChildItem().apply {
                    fileSize = item.size
                    sizeText = StorageUtils.formatSize(item.size)
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc")
                    }
                    filePath = item.path
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java")
                    }
                    // Album children carry a content uri besides the path, while the file-based
                    // groups below set only a path.
                    uri = item.uri
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc")
                    }
                    fileType = "alum"
                }
                albumGroup.addSubItem(child)
            }
            albumGroup.totalSize = StorageUtils.formatSize(albumTotalSize)
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            arrayListOf(albumGroup)
        }
        albumGroups?.let { items.addAll(it) }

        // 2. 哔哩哔哩
        val bilibili = AppHelper.listFilesWithSuffix(
            FileUtils.getFileByPath("/storage/emulated/0/Android/data/tv.danmaku.bili/download"), "m4s"
        ) ?: listOf()
        val biliGroup = if (bilibili.isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            null
        } else {
            // groupType 3 marks this group; sizes come from File.length, which returns 0 for a
            // file that does not exist.
            val group = FileGroupItem().apply {
                title = "哔哩哔哩"
                groupType = 3
            }
            var biliTotalSize = 0L
            for (file in bilibili) {
                biliTotalSize += file.length()
                val child = FileChildItem().apply {
                    fileSize = file.length()
                    sizeText = StorageUtils.formatSize(file.length())
                    filePath = file.absolutePath
                    fileType = "file"
                }
                group.addSubItem(child)
            }
            group.totalSize = StorageUtils.formatSize(biliTotalSize)
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken")
            }
            arrayListOf(group)
        }
        biliGroup?.let { items.addAll(it) }

        // 3. 爱奇艺
        val videoGroups = getVideoDownloadItems()
        // The video group is optional and is added only when getVideoDownloadItems returns
        // non-null.
        videoGroups?.let { items.addAll(it) }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        return items
    }

    @JvmStatic
    fun getVideoDownloadItems(): List<TreeNode>? {
        // Both suffixes are searched in the same folder, giving two separate lists.
        val mp4Files = AppHelper.listFilesWithSuffix(
            FileUtils.getFileByPath("/storage/emulated/0/Android/data/com.qiyi.video/files/app/download/video"), "mp4"
        )
        val qsvFiles = AppHelper.listFilesWithSuffix(
            FileUtils.getFileByPath("/storage/emulated/0/Android/data/com.qiyi.video/files/app/download/video"), "qsv"
        )
        // Returns null only when both scans found nothing; one non-empty list is enough to build
        // the group.
        if ((if (mp4Files.isNullOrEmpty()) true else false) && (if (qsvFiles.isNullOrEmpty()) true else false)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc")
            }
            return null
        }
        // One group with groupType 2 collects both lists, with a single running total across them.
        var totalSize = 0L
        val group = FileGroupItem().apply {
            title = "爱奇艺"
            groupType = 2
        }
        mp4Files.forEach {
            totalSize += it.length()
            val child = FileChildItem().apply {
                fileSize = it.length()
                sizeText = StorageUtils.formatSize(it.length())
                filePath = it.absolutePath
                fileType = "file"
            }
            group.addSubItem(child)
        }
        // qsv children are added after all mp4 children, so mp4 files come first in the group.
        qsvFiles.forEach {
            totalSize += it.length()
            val child = FileChildItem().apply {
                fileSize = it.length()
                sizeText = StorageUtils.formatSize(it.length())
                filePath = it.absolutePath
                fileType = "file"
            }
            group.addSubItem(child)
        }
        group.totalSize = StorageUtils.formatSize(totalSize)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")
        }
        // Wrapped in a list so the caller can addAll it like the other groups.
        return listOf(group)
    }
}
