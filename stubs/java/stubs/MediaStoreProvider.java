/*
 * Serves media store calls from one in-memory SQLite table. Insert fills in the file path and
 * date, query shows only rows whose is_pending is 0, and an item uri's trailing number joins every
 * selection as its _id.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media store (images only), put in place of Robolectric's by
 * {@link Host#startDevice}. Rows live in an in-memory SQLite table; each row's file lies under the
 * external storage's pictures folder (or the row's relative_path). Rows inserted as pending stay
 * hidden from queries until an update publishes them.
 */
public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT,"
                + " relative_path TEXT, is_pending INTEGER NOT NULL DEFAULT 0, date_added INTEGER)");
        return true;
    }

    /** The row's selection: the caller's, the item's id when the uri names one, published rows only. */
    private static String where(Uri uri, String selection, boolean published) {
        String where = selection == null ? "1" : "(" + selection + ")";
        if (isItem(uri)) where += " AND _id = ?";
        return published ? where + " AND is_pending = 0" : where;
    }

    /** The caller's arguments, then the item's id when the uri names one. */
    private static String[] args(Uri uri, String[] selectionArgs) {
        java.util.List<String> args = new java.util.ArrayList<>();
        if (selectionArgs != null) args.addAll(java.util.Arrays.asList(selectionArgs));
        if (isItem(uri)) args.add(uri.getLastPathSegment());
        return args.toArray(new String[0]);
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String folder = row.containsKey(MediaStore.MediaColumns.RELATIVE_PATH)
                ? row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : Environment.DIRECTORY_PICTURES;
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        if (name == null) name = System.currentTimeMillis() + ".png";
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            row.put(MediaStore.MediaColumns.DATA, new File(new File(Environment.getExternalStorageDirectory(), folder), name).getPath());
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        long id = db.insertOrThrow("images", null, row);
        // Every collection's rows go into this one table, and the returned uri is always an images
        // uri; the platform's store answers within the collection that was inserted into.
        return ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(uri.getPathSegments().get(0)), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, where(uri, selection, false), args(uri, selectionArgs));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("images", projection, where(uri, selection, true), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor files = db.query("images", new String[] {"_data"}, where(uri, selection, false), args(uri, selectionArgs), null, null, null)) {
            while (files.moveToNext()) new File(files.getString(0)).delete();
        }
        return db.delete("images", where(uri, selection, false), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = db.query("images", new String[] {"mime_type"}, where(uri, null, false), args(uri, null), null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = db.query("images", new String[] {"_data"}, where(uri, null, false), args(uri, null), null, null, null)) {
            if (!isItem(uri) || !row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
