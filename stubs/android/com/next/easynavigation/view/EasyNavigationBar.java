/*
 * Stand-in for the EasyNavigationBar library: a bottom tab bar with titles and icons that hosts
 * one fragment per tab through the given FragmentManager, written from this project's callers.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int CONTENT_ID = 0x0EA50001;

    public interface OnTabClickListener {
        /** Returns true to consume the click: the tab is then not switched. */
        boolean onTabClickEvent(View view, int position);
    }

    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectIcons = new int[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int layoutRule;
    private int layoutBottom;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private OnTabClickListener onTabClickListener;
    private Anim anim;

    private final FrameLayout content;
    private final LinearLayout tabBar;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<View> hintPoints = new ArrayList<>();
    private final List<Fragment> added = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        // A fixed id, so fragments the FragmentManager restores after a recreation find their container again.
        content.setId(CONTENT_ID);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(0xFFFFFFFF);
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        this.normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        this.selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** 0: the fragments sit above the tab row; otherwise they fill the bar and the row lies over them. */
    public EasyNavigationBar addLayoutRule(int rule) {
        this.layoutRule = rule;
        return this;
    }

    /** Space in dp kept free under the fragments when the tab row lies over them. */
    public EasyNavigationBar addLayoutBottom(int bottomDp) {
        this.layoutBottom = bottomDp;
        return this;
    }

    public EasyNavigationBar addNormalTextColor(int color) {
        this.normalTextColor = color;
        return this;
    }

    public EasyNavigationBar addSelectTextColor(int color) {
        this.selectTextColor = color;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar anim(Anim anim) {
        this.anim = anim;
        return this;
    }

    /** Lays out the tabs and shows the first one. */
    public void build() {
        removeAllViews();
        tabBar.removeAllViews();
        icons.clear();
        texts.clear();
        hintPoints.clear();
        if (layoutRule == 0) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            FrameLayout frame = new FrameLayout(getContext());
            FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentLp.bottomMargin = dp(layoutBottom);
            frame.addView(content, contentLp);
            frame.addView(tabBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        int count = Math.max(titles.length, normalIcons.length);
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            column.setPadding(0, dp(5), 0, dp(5));
            ImageView icon = new ImageView(getContext());
            column.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView text = new TextView(getContext());
            text.setText(i < titles.length ? titles[i] : "");
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            column.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tab.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            View hint = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFF0000);
            hint.setBackground(dot);
            hint.setVisibility(GONE);
            FrameLayout.LayoutParams hintLp = new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            hintLp.leftMargin = dp(14);
            hintLp.topMargin = dp(4);
            tab.addView(hint, hintLp);

            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) return;
                    selectTab(position);
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            icons.add(icon);
            texts.add(text);
            hintPoints.add(hint);
        }
        current = -1;
        if (count > 0) selectTab(0);
    }

    /** Shows tab position and its fragment (added to the FragmentManager the first time). */
    public void selectTab(int position) {
        if (position < 0 || position >= icons.size()) return;
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            int[] res = selected ? selectIcons : normalIcons;
            if (i < res.length) icons.get(i).setImageResource(res[i]);
            texts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        if (position != current && anim == Anim.ZoomIn) {
            ImageView icon = icons.get(position);
            icon.setScaleX(0.7f);
            icon.setScaleY(0.7f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        if (fragmentManager != null && position < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment f = fragments.get(i);
                if (i == position) {
                    if (!added.contains(f) && !f.isAdded()) {
                        transaction.add(CONTENT_ID, f);
                        added.add(f);
                    }
                    transaction.show(f);
                } else if (added.contains(f) || f.isAdded()) {
                    transaction.hide(f);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        current = position;
    }

    /** Shows or hides the red dot on tab position. */
    public void setHintPoint(int position, boolean visible) {
        if (position >= 0 && position < hintPoints.size()) hintPoints.get(position).setVisibility(visible ? VISIBLE : GONE);
    }

    public void clearHintPoint(int position) {
        setHintPoint(position, false);
    }

    /** The callers never set a message count, so no tab carries one to clear. */
    public void clearMsgPoint(int position) {
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
