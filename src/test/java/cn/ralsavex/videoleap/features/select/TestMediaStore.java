/*
 * An in-memory ContentProvider registered under the MediaStore authority. install puts a new,
 * empty instance in place, insert appends rows and returns an id URI, and query builds a cursor
 * from those rows. Delete and update change nothing and return 0.
 */
package cn.ralsavex.videoleap.features.select;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore for tests: rows inserted through the ContentResolver answer queries. */
public class TestMediaStore extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    public static void install() {
        // Each call registers a new instance, so rows from an earlier install are no longer
        // answered.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new TestMediaStore());
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The id is the row's 1-based position: the first insert into EXTERNAL_CONTENT_URI returns
        // that URI with /1 appended.
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String id = uri.getLastPathSegment();
        for (int i = 0; i < rows.size(); i++) {
            // A URI ending in digits selects only the row with that id, for example /1 gives the
            // first insert; any other URI, such as the table URI itself, returns every row.
            // Selection and sort order are ignored.
            if (!id.matches("\\d+") || Integer.parseInt(id) == i + 1) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < row.length; c++) {
                    // A projected column the row was never given comes back null.
                    row[c] = rows.get(i).get(projection[c]);
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
