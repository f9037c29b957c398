/*
 * ProgressDialog variant that shows its own inflated layout, which holds a progress bar and a
 * message view. Until onCreate finds the progress bar, every setter stores its value in a field
 * and each getter reads that field; afterward both go straight to the bar. onCreate replays the
 * stored values onto the bar and then installs the layout. create is the only way to build one,
 * and it sets the cancel behavior.
 */
package quavifen.lib.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavifen.lib.R;

public final class LoadingProgressDialog extends ProgressDialog {

  private ProgressBar progressBar;
  private static final int MSG_UPDATE = 0;
  private int progressStyle = 0; // 进度条风格
  private int max;
  private int progress;
  private int secondaryProgress;
  private int pendingIncrement;
  private int pendingSecondaryIncrement;
  private Drawable progressDrawable;
  private Drawable indeterminateDrawable;
  private CharSequence message;
  private boolean indeterminate;
  private Handler handler = new Handler();

  private Context context;
  private TextView messageView;

  /**
   * Keeps the context because onCreate inflates the layout with it; only this constructor stores
   * it, after delegating to the themed one.
   */
  private LoadingProgressDialog(Context context) {
    this(context, R.style.ExProgressDialog);
    this.context = context;
  }

  private LoadingProgressDialog(Context context, int theme) {
    super(context, theme);
  }

  public static LoadingProgressDialog create(Context context, CharSequence title, CharSequence message) {
    LoadingProgressDialog loadingDialog = new LoadingProgressDialog(context);
    loadingDialog.setTitle(title);
    loadingDialog.setMessage(message);
    loadingDialog.setIndeterminate(false);
    // Back cancels the dialog but outside touches do not; setOnCancelListener(null) clears any
    // cancel listener.
    loadingDialog.setCancelable(true);
    loadingDialog.setOnCancelListener(null);
    loadingDialog.setCanceledOnTouchOutside(false);
    return loadingDialog;
  }

  /**
   * Sends a message only in horizontal style; the default style 0 is the spinner, so by default
   * nothing is sent.
   */
  private void postUpdate() {
    if (progressStyle == ProgressDialog.STYLE_HORIZONTAL) {
      handler.sendEmptyMessage(MSG_UPDATE);
    }
  }

  @Override
  public final int getMax() {
    // This null check on progressBar is the switch between buffered and live values, and every
    // getter and setter below uses it.
    return progressBar != null ? progressBar.getMax() : max;
  }

  @Override
  public final int getProgress() {
    return progressBar != null ? progressBar.getProgress() : progress;
  }

  @Override
  public final int getSecondaryProgress() {
    return progressBar != null ? progressBar.getSecondaryProgress() : secondaryProgress;
  }

  @Override
  public final void incrementProgressBy(int diff) {
    if (progressBar != null) {
      progressBar.incrementProgressBy(diff);
      postUpdate();
    } else {
      // Increments made before onCreate add up, e.g. +10 then +15 stores 25, which is replayed as
      // one call.
      pendingIncrement += diff;
    }
  }

  @Override
  public final void incrementSecondaryProgressBy(int diff) {
    if (progressBar != null) {
      progressBar.incrementSecondaryProgressBy(diff);
      postUpdate();
    } else {
      pendingSecondaryIncrement += diff;
    }
  }

  @Override
  public final boolean isIndeterminate() {
    return progressBar != null ? progressBar.isIndeterminate()
        : indeterminate;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Views are looked up before the replay below, since the setters only reach the bar once
    // progressBar is non-null.
    View layout = LayoutInflater.from(context).inflate( // 加载进度条弹出框的xml布局
        R.layout.widget_progress_dialog, null);

    layout.setBackgroundResource(R.drawable.bg_progress_dialog);
    progressBar = layout
        .findViewById(R.id.progress_bar);
    messageView = layout.findViewById(R.id.tv_content);

    // Only positive stored numbers are replayed; zero or negative values, including a net negative
    // increment, are not applied.
    if (max > 0) {
      setMax(max);
    }
    if (progress > 0) {
      setProgress(progress);
    }
    if (secondaryProgress > 0) {
      setSecondaryProgress(secondaryProgress);
    }
    if (pendingIncrement > 0) {
      incrementProgressBy(pendingIncrement);
    }
    if (pendingSecondaryIncrement > 0) {
      incrementSecondaryProgressBy(pendingSecondaryIncrement);
    }
    if (progressDrawable != null) {
      setProgressDrawable(progressDrawable);
    }
    if (indeterminateDrawable != null) {
      setIndeterminateDrawable(indeterminateDrawable);
    }
    if (message != null) {
      setMessage(message);
    }
    // Replayed unconditionally, because false is also a value that may have been set.
    setIndeterminate(indeterminate);
    postUpdate();
    // The custom layout replaces the default content after super.onCreate.
    super.onCreate(savedInstanceState);
    setContentView(layout);
  }

  @Override
  public final void setIndeterminate(boolean newIndeterminate) {
    if (progressBar != null) {
      progressBar.setIndeterminate(newIndeterminate);
    } else {
      indeterminate = newIndeterminate;
    }
  }

  @Override
  public final void setIndeterminateDrawable(Drawable d) {
    if (progressBar != null) {
      progressBar.setIndeterminateDrawable(d);
    } else {
      indeterminateDrawable = d;
    }
  }

  @Override
  public final void setMax(int max) {
    if (progressBar != null) {
      progressBar.setMax(max);
      postUpdate();
    } else {
      this.max = max;
    }
  }

  @Override
  public final void setMessage(CharSequence message) {
    if (progressBar != null) {
      // In horizontal style the message goes through ProgressDialog; otherwise it is shown in the
      // layout's tv_content view.
      if (progressStyle == STYLE_HORIZONTAL) {
        super.setMessage(message);
      } else {
        messageView.setText(message);
      }
    } else {
      this.message = message;
    }
  }

  @Override
  public final void setProgress(int value) {
    if (progressBar != null) {
      progressBar.setProgress(value);
      postUpdate();
    } else {
      progress = value;
    }
  }

  @Override
  public final void setProgressDrawable(Drawable d) {
    if (progressBar != null) {
      progressBar.setProgressDrawable(d);
    } else {
      progressDrawable = d;
    }
  }

  @Override
  public final void setProgressStyle(int style) {
    // Only recorded; it decides where setMessage sends text and whether postUpdate sends anything.
    progressStyle = style;
  }

  @Override
  public final void setSecondaryProgress(int secondaryProgress) {
    if (progressBar != null) {
      progressBar.setSecondaryProgress(secondaryProgress);
      postUpdate();
    } else {
      this.secondaryProgress = secondaryProgress;
    }
  }
}
