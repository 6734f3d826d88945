/*
 * Queries the media store for one media kind and returns the size, file path and content uri of
 * every row. A null context or a null cursor gives an empty list, never null.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.lorvaria.base.utils.MediaArgsType;

import java.util.ArrayList;
import java.util.List;

/** Media-store rows of one kind: size, file path and content uri of each. */
public class MediaStoreQuery {

    public static List<MediaItem> queryMedia(Context context, MediaArgsType type) {
        List<MediaItem> items = new ArrayList<>();
        if (context == null) {
            return items;
        }
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.DATA};
        // No selection or sort order is passed, so every row under the kind's content uri comes
        // back in provider order.
        Cursor cursor = context.getContentResolver().query(type.contentUri, projection, null, null, null);
        if (cursor == null) {
            return items;
        }
        // The cursor is closed in finally, so it is still released when getColumnIndexOrThrow
        // finds a column missing or a read fails.
        try {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE);
            int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.size = cursor.getLong(sizeColumn);
                item.path = cursor.getString(dataColumn);
                // The uri is rebuilt from the row id. For example, id 42 gives the kind's content
                // uri with /42 appended.
                item.uri = ContentUris.withAppendedId(type.contentUri, cursor.getLong(idColumn));
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }

    /**
     * Plain result row; path is the file path column and may be null when the provider has none.
     */
    public static class MediaItem {
        public long size;
        public String path;
        public Uri uri;
    }
}
