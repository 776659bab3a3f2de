// Stand-in for the device's media provider (authority "media"), which Robolectric lacks: each
// inserted image gets the next row id and a file in the app's files directory, which the content
// resolver's streams then write and read.
package com.cyletec.marcosapp.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class MediaProvider extends ContentProvider {

    private long lastId;

    /** Registers the provider under the authority "media", as a device has it. */
    public static void register() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Uri item = ContentUris.withAppendedId(uri, ++lastId);
        try {
            file(item).createNewFile();
        } catch (IOException e) {
            return null;
        }
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = file(uri);
        if (!file.exists())
            throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Null for every query, where a device's provider returns a cursor over its matching rows.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Removes nothing and reports no rows, where a device's provider deletes the row and its
        // file.
        return 0;
    }

    private File file(Uri uri) {
        File directory = new File(getContext().getFilesDir(), "media");
        directory.mkdirs();
        return new File(directory, ContentUris.parseId(uri) + ".jpg");
    }
}
