package unnamed;

import android.net.Uri;

/** One file of the junk tree; media-store files also carry their uri. */
public class FileChildItem extends TreeNode {
    public long fileSize;
    public String sizeText;
    public String filePath;
    public Uri uri;
    public String fileType;
}
