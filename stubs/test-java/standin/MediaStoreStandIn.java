package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Stand-in for the media provider, which the Robolectric host lacks: lists the image files under
 * external storage with the columns the gallery reads (_data, _id, bucket_display_name,
 * bucket_id, datetaken), an album being the folder, sorted by album name from Z to A. Register it
 * under the authority "media".
 */
public class MediaStoreStandIn extends ContentProvider {
    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Ignores projection, selection, selectionArgs and sortOrder, which the Android media provider
     * applies, and always gives every image with these five columns.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ArrayList<File> images = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return b.getParentFile().getName().compareTo(a.getParentFile().getName());
            }
        });
        String[] columns = {"_data", "_id", "bucket_display_name", "bucket_id", "datetaken"};
        MatrixCursor cursor = new MatrixCursor(columns);
        long id = 1;
        for (File image : images) {
            File folder = image.getParentFile();
            cursor.addRow(new Object[]{image.getAbsolutePath(), id++, folder.getName(),
                    String.valueOf(folder.getAbsolutePath().hashCode()), image.lastModified()});
        }
        return cursor;
    }

    private static void collect(File folder, ArrayList<File> images) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".gif")) {
                images.add(file);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/*";
    }

    /**
     * Stores nothing and returns null, just as delete and update change nothing and return 0,
     * unlike the real media provider.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
