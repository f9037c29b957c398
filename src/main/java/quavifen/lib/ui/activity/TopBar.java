/*
 * Controls the custom action bar view that BaseActivity inflates, which holds left, centre and
 * right FrameLayout containers. The constructor finds the three containers and calls
 * resetToDefault, which puts a back icon on the left and a title text in the centre, empties the
 * right, and registers CenterPaddingTask to centre the middle. The setters replace a container's
 * content. Replacing the centre drops the title reference, so setTitle does nothing until
 * resetToDefault runs again. BackClickListener and CenterPaddingTask read the package-private
 * fields.
 */
package quavifen.lib.ui.activity;

import android.app.Activity;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.lib.R;

import quavifen.lib.callback.ViewUtil;

/**
 * topbar
 *
 */
public final class TopBar {
    Activity activity;

    private ActionBar actionBar;
    private LayoutInflater inflater;

    /**
     * actionbar最外层的view
     */
    View root;

    //三个容器分别放置左中右三个部分的view
    FrameLayout leftContainer;
    FrameLayout centerContainer;
    FrameLayout rightContainer;

    //顶部左侧返回按钮
    private ImageView leftIcon;
    //中部标题
    private TextView titleText;

    public TopBar(Activity activity, ActionBar actionBar, LayoutInflater inflater) {
        this.activity = activity;
        this.actionBar = actionBar;
        this.inflater = inflater;
        // The root is the custom view BaseActivity set, so the action bar must already hold it.
        root = actionBar.getCustomView();
        leftContainer = root.findViewById(R.id.topbar_left);
        centerContainer = root.findViewById(R.id.topbar_center);
        rightContainer = root.findViewById(R.id.topbar_right);
        this.resetToDefault();
    }

    /**
     * reset topbar to default
     */
    public final void resetToDefault() {
        ViewUtil.attachLayoutListener(root, new CenterPaddingTask(this));
        //left container
        leftIcon = (ImageView) inflater.inflate(R.layout.view_topbar_default_left, null);
        leftIcon.setOnClickListener(new BackClickListener(this));

        leftContainer.addView(leftIcon);
        titleText = (TextView) inflater.inflate(R.layout.view_topbar_default_center, null);
        centerContainer.addView(titleText);
        // Emptying and re-adding leaves each container with only its default view, whatever
        // earlier setters put there.
        leftContainer.removeAllViews();
        leftContainer.addView(leftIcon);
        // The left side may have been hidden by setLeftVisible(false); a reset shows it again.
        setLeftVisible(true);
        centerContainer.removeAllViews();
        centerContainer.addView(titleText);
        //right container
        rightContainer.removeAllViews();
    }

    /**
     * set topbar title
     *
     * @param resId The resource identifier of the desired string.
     */
    public final void setTitle(int resId) {
        // titleText is null after setCenterView or setCenterViewOnly, and the call is then
        // ignored.
        if (titleText != null) {
            titleText.setText(resId);
        }
    }

    /**
     * 设置左侧view
     *
     * @param view view
     */
    public final void setLeftView(View view) {
        leftIcon = null;
        // The default back icon and its click handler are removed along with any other left
        // content.
        leftContainer.removeAllViews();
        leftContainer.addView(view);
    }

    /**
     * set topbar title
     *
     * @param title title
     */
    public final void setTitle(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 设置左侧view是否可见
     *
     * @param visible 是否可见
     */
    public final void setLeftVisible(boolean visible) {
        if (visible) {
            leftContainer.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the container takes no space in the bar.
            leftContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏topbar
     */
    public final void hideActionBar() {
        // Hides the whole support action bar, not just the custom view.
        actionBar.hide();
    }

    /**
     * 设置中间view
     *
     * @param view view
     */
    public final void setCenterView(View view) {
        // The title reference is dropped because the title view is removed, so both setTitle
        // overloads become no-ops.
        titleText = null;
        centerContainer.removeAllViews();
        centerContainer.addView(view);
    }

    /**
     * 覆盖centerview
     *
     * @param view view
     */
    public final void setCenterViewOnly(View view) {
        // Unlike setCenterView, this also empties the left and right containers, so the given view
        // is the bar's only content.
        titleText = null;
        centerContainer.removeAllViews();
        centerContainer.addView(view);
        //left
        leftIcon = null;
        leftContainer.removeAllViews();
        //right
        rightContainer.removeAllViews();
    }

    /**
     * 设置右侧view
     *
     * @param view view
     */
    public final void setRightView(View view) {
        // Replaces any earlier right view, so the container holds at most the one passed in.
        rightContainer.removeAllViews();
        rightContainer.addView(view);
    }
}
