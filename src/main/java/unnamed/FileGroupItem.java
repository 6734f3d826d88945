package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A group of the junk tree with its files and their total size text. */
public class FileGroupItem extends TreeNode {
    public String title;
    public int groupType;
    public String totalSize;
    public final List<FileChildItem> subItems = new ArrayList<>();

    public void addSubItem(FileChildItem item) {
        subItems.add(item);
    }
}
