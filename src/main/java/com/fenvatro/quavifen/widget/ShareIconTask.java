/*
 * Writes a share icon to the app's private file share_icon.png on a background thread and gives
 * its absolute path to the ShareDialog. An empty array or a null bitmap falls back to the bundled
 * default icon. On success it stores the path in imagePath and clears iconTask.
 */
package com.fenvatro.quavifen.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.fenvatro.quavifen.R;

import java.io.FileOutputStream;
import java.io.IOException;

final class ShareIconTask extends AsyncTask<Bitmap, Object, String>
{
  final ShareDialog dialog;

  private ShareIconTask(ShareDialog dialog)
  {
    this.dialog = dialog;
  }

  ShareIconTask(ShareDialog dialog, byte unused)
  {
    this(dialog);
  }

  // Writes the given bitmap (or the default icon) to share_icon.png and returns its path
  private String saveIcon(Bitmap[] bitmaps)
  {
    if ((bitmaps.length == 0) || (bitmaps[0] == null))
      bitmaps = new Bitmap[] { BitmapFactory.decodeResource(this.dialog.getContext().getResources(), R.drawable.share_default_icon) };
    FileOutputStream stream = null;
    try
    {
      // Mode 0 is Context.MODE_PRIVATE, so each run overwrites the previous icon.
      stream = this.dialog.getContext().openFileOutput("share_icon.png", 0);
      bitmaps[0].compress(Bitmap.CompressFormat.PNG, 100, stream);
    }
    catch (Exception e)
    {
    }
    finally
    {
      if (stream != null)
      {
        try
        {
          stream.flush();
          stream.close();
        }
        catch (IOException e)
        {
        }
      }
    }
    // The path is built apart from the write, so it is returned even when opening or compressing
    // the file threw.
    return this.dialog.getContext().getFileStreamPath("share_icon.png").getAbsolutePath();
  }

  @Override
  protected final String doInBackground(Bitmap... bitmaps)
  {
    return saveIcon(bitmaps);
  }

  @Override
  protected final void onCancelled()
  {
    // deleteOnExit only marks the file for removal when the VM exits, so after cancellation the
    // file stays in place until then.
    this.dialog.getContext().getFileStreamPath("share_icon.png").deleteOnExit();
  }

  @Override
  protected final void onCancelled(String path)
  {
    this.dialog.getContext().getFileStreamPath("share_icon.png").deleteOnExit();
  }

  @Override
  protected final void onPostExecute(String path)
  {
    this.dialog.imagePath = path;
    this.dialog.iconTask = null;
  }
}
