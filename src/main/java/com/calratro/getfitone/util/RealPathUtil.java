/*
 * Turns a content or file Uri into a filesystem path string and returns null when none is found.
 * On KitKat and later, Storage Access Framework document URIs are first rewritten by provider:
 * external-storage ids become paths directly, download ids become a downloads content Uri, and
 * media ids become a MediaStore collection plus an _id filter. A content Uri is then resolved by
 * reading its DATA column, and a file Uri returns its own path.
 */
package com.calratro.getfitone.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class RealPathUtil {


	
	@SuppressLint("NewApi")
	public static String getFilePath(final Context context, final Uri uri) throws URISyntaxException {
		final boolean needToCheckUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
		String selection = null;
		String[] selectionArgs = null;

		Uri finalUri = uri;
		if (needToCheckUri && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
			if (isExternalStorageDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				// The document id has the form "volume:relative/path"; for example,
				// "primary:DCIM/a.jpg" becomes the external storage directory plus "/DCIM/a.jpg",
				// and any other volume name is placed under /storage/.
				final String[] split = docId.split(":");

				if (!"primary".equalsIgnoreCase(split[0])) {
					return "/storage/" + split[0] + "/" + split[1];
				}
				return Environment.getExternalStorageDirectory() + "/" + split[1];
			} else if (isDownloadsDocument(uri)) {
				final String id = DocumentsContract.getDocumentId(uri);
				// The id must be numeric, because Long.valueOf throws NumberFormatException
				// otherwise and nothing here catches it.
				finalUri = ContentUris.withAppendedId(
						Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
			} else if (isMediaDocument(uri)) {
				final String docId = DocumentsContract.getDocumentId(uri);
				final String[] split = docId.split(":");
				final String type = split[0];

				if ("image".equals(type)) {
					finalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				} else if ("video".equals(type)) {
					finalUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
				} else if ("audio".equals(type)) {
					finalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
				}

				// The media id after the colon is the single selection argument, so the query
				// matches one row of the chosen collection.
				selection = "_id=?";
				selectionArgs = new String[] {
						split[1]
				};
			}
		}
		if ("content".equalsIgnoreCase(finalUri.getScheme())) {
			String[] projection = {
					MediaStore.Images.Media.DATA
			};
			Cursor cursor = null;
			try
			{
				cursor = context.getContentResolver()
						.query(finalUri, projection, selection, selectionArgs, null);
				// Any failure, including a null cursor or a missing DATA column, is swallowed and
				// leads to the null return; the cursor is still closed in finally.
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				if (cursor.moveToFirst())
				{
					return cursor.getString(column_index);
				}
			}
			catch (Exception e)
			{
				// Eat it
			}
			finally
			{
				if (cursor != null)
				{
					cursor.close();
				}
			}
		}
		else if ("file".equalsIgnoreCase(finalUri.getScheme()))
		{
			return finalUri.getPath();
		}

		return null;
	}

	public static boolean isExternalStorageDocument(Uri uri)
	{
		return "com.android.externalstorage.documents".equals(uri.getAuthority());
	}

	public static boolean isDownloadsDocument(Uri uri)
	{
		return "com.android.providers.downloads.documents".equals(uri.getAuthority());
	}

	public static boolean isMediaDocument(Uri uri)
	{
		return "com.android.providers.media.documents".equals(uri.getAuthority());
	}


	


}
