/*
 * Reacts to the share image's load by starting a ShareIconTask that writes the icon file used for
 * sharing. Every final outcome cancels any task still running and starts a new one. Success passes
 * the loaded bitmap; cancellation and failure pass an empty array, which makes the task fall back
 * to the default icon. When loading starts, the dialog's image path is set from getResourceUri
 * until a task finishes and replaces it.
 */
package com.fenvatro.quavifen.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ImageLoadListener extends SimpleImageLoadingListener
{
  final ShareDialog dialog;

  private ImageLoadListener(ShareDialog dialog)
  {
    this.dialog = dialog;
  }

  ImageLoadListener(ShareDialog dialog, byte unused)
  {
    this(dialog);
  }

  @Override
  public final void onLoadingCancelled(String imageUri, View view)
  {
    super.onLoadingCancelled(imageUri, view);
    // Cancelling first lets only the newest task publish, since a cancelled AsyncTask runs
    // onCancelled instead of onPostExecute and so never sets imagePath.
    if (this.dialog.iconTask != null)
      this.dialog.iconTask.cancel(true);
    this.dialog.iconTask = new ShareIconTask(this.dialog, (byte)0);
    this.dialog.iconTask.execute(new Bitmap[0]);
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
  {
    super.onLoadingComplete(imageUri, view, bitmap);
    if (this.dialog.iconTask != null)
      this.dialog.iconTask.cancel(true);
    this.dialog.iconTask = new ShareIconTask(this.dialog, (byte)0);
    this.dialog.iconTask.execute(new Bitmap[] { bitmap });
  }

  @Override
  public final void onLoadingFailed(String imageUri, View view, FailReason failReason)
  {
    super.onLoadingFailed(imageUri, view, failReason);
    if (this.dialog.iconTask != null)
      this.dialog.iconTask.cancel(true);
    this.dialog.iconTask = new ShareIconTask(this.dialog, (byte)0);
    this.dialog.iconTask.execute(new Bitmap[0]);
  }

  @Override
  public final void onLoadingStarted(String imageUri, View view)
  {
    super.onLoadingStarted(imageUri, view);
    // This path stays in place while the load runs and until a ShareIconTask finishes.
    this.dialog.imagePath = this.dialog.getResourceUri();
  }
}
