/*
 * Builds a tool button from an inflated layout. bind copies a ToolItem's icon, title, badge, count
 * and highlight into the child views and sizes the container, then calls applyLabelState to switch
 * between normal and selected resources. applyLabelState reads the item that bind stores, so bind
 * must run first, and until then applyLabelState does nothing. setEnabledAppearance only dims the
 * views by alpha. Each constructor reaches initView through the three-argument constructor, so the
 * child views are looked up once per instance.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.stage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.media.R;

import com.blankj.utilcode.util.Utils;

import tool.ToolItem;

public class CommonToolItemView extends LinearLayout {
    public ToolItem toolItem;
    public RelativeLayout toolContainer;
    public ImageView toolIcon;
    public ImageView badgeView;
    public TextView titleView;
    public View highlightView;
    public TextView countView;

    public CommonToolItemView(Context context) {
        this(context, null);
    }

    public CommonToolItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this
     * LinearLayout. The findViewById calls must come after the inflate, because the views exist
     * only then.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(2131492955, this, true);
        toolContainer = findViewById(2131296517);
        toolIcon = findViewById(R.id.icon);
        badgeView = findViewById(2131296510);
        titleView = findViewById(2131296509);
        highlightView = findViewById(2131297234);
        countView = findViewById(2131296706);
    }

    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCount(int count) {
        countView.setText(String.valueOf(count));
    }

    public void bind(ToolItem item, int itemWidth) {
        // A null item returns at once and leaves the previous binding on screen.
        if (item == null) {
            return;
        }
        // Count items show a number in place of the icon
        if (item.isCountShown()) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the count is
            // shown.
            toolIcon.setVisibility(INVISIBLE);
            countView.setVisibility(VISIBLE);
            countView.setText(String.valueOf(item.getCount()));
        } else {
            toolIcon.setVisibility(VISIBLE);
            countView.setVisibility(GONE);
        }
        // An id of 0 or less clears the badge image, so a view that is bound again drops the badge
        // from its earlier item.
        if (item.getBadgeRes() > 0) {
            badgeView.setImageResource(item.getBadgeRes());
        } else {
            badgeView.setImageResource(0);
        }

        // Only the inner container gets the given width; the layout params of this view itself are
        // left untouched.
        ViewGroup.LayoutParams layoutParams = toolContainer.getLayoutParams();
        layoutParams.width = itemWidth;
        toolContainer.setLayoutParams(layoutParams);
        // The item is stored before applyLabelState is called, because that method returns early
        // while toolItem is null.
        this.toolItem = item;
        if (this.toolIcon != null && item.getIconRes() > 0) {
            this.toolIcon.setImageResource(item.getIconRes());
        }
        if (this.titleView != null && item.getTitleRes() > 0) {
            this.titleView.setText(item.getTitleRes());
        }
        // This runs after the plain icon and title are set. For a selected item, any positive
        // selected resources then override them, and the plain ones stay otherwise.
        applyLabelState(item.isSelected());
        this.titleView.setSelected(true);
        setEnabledAppearance(item.isEnabled());
        // The branch below shows or hides the highlight and also moves the container's content:
        // centred when the highlight is off, and pushed to the end and vertically centred when it
        // is on.
        if (highlightView == null) {
            return;
        }
        if (!item.isHighlighted()) {
            if (toolContainer != null) {
                toolContainer.setGravity(Gravity.CENTER);
            }
            highlightView.setVisibility(View.GONE);
        } else {
            if (toolContainer != null) {
                toolContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            // The background drawable is loaded from the application context, not from this view's
            // context.
            highlightView.setBackground(ContextCompat.getDrawable(Utils.getApp(), 2131165401));
            highlightView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the icon, title text and colours between the item's normal and selected resources,
     * and any resource id of 0 or less leaves the current value in place. For example, a selected
     * item whose selected icon is 0 keeps the icon that bind set.
     */
    public void applyLabelState(boolean isSelected) {
        if (this.toolItem == null) {
            return;
        }
        if (isSelected) {
            if (this.toolIcon != null && this.toolItem.getSelectedIconRes() > 0) {
                this.toolIcon.setImageResource(this.toolItem.getSelectedIconRes());
            }
            // A missing title view returns here, which also skips the highlight reset at the end.
            if (this.titleView == null) {
                return;
            }
            if (this.toolItem.getSelectedTitleRes() > 0) {
                this.titleView.setText(this.toolItem.getSelectedTitleRes());
            }
            // With no selected colour, the title and count keep their previous colours, which may
            // be the normal ones from an earlier unselected call.
            if (this.toolItem.getSelectedTextColorRes() > 0) {
                this.titleView.setTextColor(ContextCompat.getColor(getContext(), this.toolItem.getSelectedTextColorRes()));
                if (this.toolItem.isCountShown()) {
                    countView.setTextColor(ContextCompat.getColor(getContext(), this.toolItem.getSelectedTextColorRes()));
                }
            }
        } else {
            if (this.toolIcon != null && this.toolItem.getIconRes() > 0) {
                this.toolIcon.setImageResource(this.toolItem.getIconRes());
            }
            if (this.titleView == null) {
                return;
            }
            if (this.toolItem.getTitleRes() > 0) {
                this.titleView.setText(this.toolItem.getTitleRes());
            }
            // The unselected state resets the title, and the count for count items, to fixed
            // colour resources.
            this.titleView.setTextColor(ContextCompat.getColor(getContext(), 2131034612));
            if (this.toolItem.isCountShown()) {
                countView.setTextColor(ContextCompat.getColor(getContext(), 2131034566));
            }
        }

        // This only clears a highlight. For a highlighted item, the highlight and gravity are left
        // as bind set them.
        if (highlightView != null && !toolItem.isHighlighted()) {
            highlightView.setVisibility(View.GONE);
            if (toolContainer != null) {
                toolContainer.setGravity(Gravity.CENTER);
            }
        }
    }

    public ImageView getToolIcon() {
        return toolIcon;
    }

    /**
     * When disabled, the icon and count fade to alpha 0.1 and the title to 0.2, and clicks are not
     * blocked here. All three views are used without null checks, so the inflated layout must
     * contain them.
     */
    public void setEnabledAppearance(boolean enabled) {
        this.toolIcon.setAlpha(enabled ? 1.0f : 0.1f);
        this.titleView.setAlpha(enabled ? 1.0f : 0.2f);
        this.countView.setAlpha(enabled ? 1.0f : 0.1f);
    }
}
