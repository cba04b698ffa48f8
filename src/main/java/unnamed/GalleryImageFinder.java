/*
 * Finds the newest readable image in the device's external image store. queryRecentImages returns
 * a cursor sorted by date taken, newest first, and throws FileNotFoundException when there are no
 * rows. findFirstReadableUri then walks that cursor to the first file the app can read, and it
 * closes the cursor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class GalleryImageFinder {
    public Cursor queryRecentImages(ContentResolver cr) throws FileNotFoundException {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.DATE_TAKEN};
        String sortOrder = MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC";
        Cursor imageCursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, sortOrder);
        if (imageCursor == null || imageCursor.getCount() == 0) {
            if (imageCursor != null) imageCursor.close();
            throw new FileNotFoundException();
        }

        return imageCursor;
    }

    /**
     * Expects a non-empty cursor, as queryRecentImages guarantees. If no row is readable, the loop
     * stops on the last row, whose file fails the check below and throws. The cursor is closed
     * before that check either way.
     */
    public Uri findFirstReadableUri(Cursor imageCursor) throws FileNotFoundException {
        imageCursor.moveToFirst();
        Uri uri;
        File photo;
        do {
            int fileID = imageCursor.getInt(imageCursor.getColumnIndex(MediaStore.Images.Media._ID));
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileID);
            photo = new File(imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
            if (photo.canRead()) break;
        } while (imageCursor.moveToNext());
        imageCursor.close();

        //Ensure file exists and is accessible
        if (!photo.exists() || !photo.canRead()) {
            throw new FileNotFoundException();
        }
        return uri;
    }
}
