/*
 * Panel for choosing the text font, with category tabs above a horizontal font list. initViews
 * builds the presenter first, then the list, then the tabs, because the tabs read categories from
 * the presenter and each category choice refills the adapter and scrolls the list. Picking a font
 * builds its typeface from assets and applies it to the render service's text editor, after which
 * the adapter marks the row. releaseContent disposes the subscriptions and releases the presenter.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.text.font;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.CenterLinearLayoutManager;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.XYUIResponsiveItemDecoration;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import editor.EditModeData;

import photo.editor.FontRepository;

import java.util.List;

import font.FontItem;
import photo.editor.FontPresenter;
import font.FontSelectionListener;
import font.FontType;
import photo.editor.FontView;

import io.reactivex.disposables.CompositeDisposable;

import stage.StageType;

import com.blankj.utilcode.util.Utils;

@SuppressLint("ViewConstructor")
public class FontStageView extends AbstractStageView<EditModeData> implements FontView {


    public RecyclerView recyclerView;

    public FontAdapter fontAdapter;

    public FontPresenter presenter;

    /**
     * Subscriptions held for this panel; releaseContent disposes them.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public FontStageView(FragmentActivity activity, StageType stageType) {
        super(activity, stageType);
    }

    /**
     * Tabs are added in category order, so a tab's position indexes the categories list directly.
     * TabLayout selects the first tab when it is added, before this listener exists, so that
     * category is loaded once the listener is set. Reselecting a tab does nothing.
     */
    public final void setupCategoryTabs() {
        TabLayout tabLayout = findViewById(R.id.tabLayout);

        final List<FontType> categories = presenter.getCategories();

        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab newTab = tabLayout.newTab();

            tabLayout.addTab(newTab);
            newTab.setCustomView(R.layout.layout_custom_tab);

            TextView categoryName = newTab.getCustomView().findViewById(R.id.tab_text);
            categoryName.setText(categories.get(i).getTitle());
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                onCategorySelected(categories.get(selectedTab.getPosition()));

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (tabLayout.getSelectedTabPosition() >= 0) {
            onCategorySelected(categories.get(tabLayout.getSelectedTabPosition()));
        }
    }

    public final void onCategorySelected(FontType category) {
        // Only one decoration is kept. The one added by setupFontList or by an earlier category is
        // removed, so item spacing doesn't stack up on each tab switch.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        // A fresh horizontal layout manager replaces the old one for every category.
        final CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);

        recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
        recyclerView.setLayoutManager(layoutManager);

        fontAdapter.setFontItems(FontRepository.getFontsByType(category));
        // With no flagged font the selected position is -1, so this scrolls to the first row.
        int position = Math.max(fontAdapter.getSelectedPosition(), 0);
        // Posting delays the scroll until after the layout that follows notifyDataSetChanged.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(position);
            }
        });

    }

    public final void setupFontList() {
        recyclerView = findViewById(R.id.recycler_view);

        fontAdapter = new FontAdapter(getContext());
        recyclerView.setAdapter(fontAdapter);
        recyclerView.setHasFixedSize(true);

        fontAdapter.setOnItemSelectListener(new FontSelectionListener() {
            @Override
            public boolean onFontSelected(int position, @NonNull FontItem fontItem) {
                // The typeface is loaded from the item's asset path and set on the editor before
                // the adapter updates its highlight.
                Typeface typeface = Typeface.createFromAsset(Utils.getApp().getAssets(), fontItem.getFontPath());
                getRenderService().getTextEditor().setTypeface(typeface);

                // Returning false lets the adapter go on to mark this row as selected.
                return false;

            }
        });

        final CenterLinearLayoutManager layoutManager = new CenterLinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);

        recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
        recyclerView.setLayoutManager(layoutManager);

        // This starting list is replaced as soon as setupCategoryTabs loads the category of the
        // selected tab.
        fontAdapter.setFontItems(FontRepository.getFontsForAppLanguage());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_puzzle_text_font_view;
    }

    @Nullable
    @Override
    public RecyclerView getContentRecyclerView() {
        return null;
    }

    @Override
    public void initViews() {
        // The presenter must be initialised before setupCategoryTabs reads its categories.
        // setupFontList must run before the tabs because selecting a category uses recyclerView
        // and fontAdapter.
        presenter = new FontPresenter(this);
        presenter.init(getContext());

        setupFontList();

        setupCategoryTabs();

        // Slides the panel in by the text editor panel height read from the dimension resources,
        // with no callback.
        animateIn((int) getResources().getDimension(R.dimen.common_text_editor_view_height), null);
    }

    @Override
    public void releaseContent() {
        disposables.dispose();

        // The null check covers a release when initViews never ran.
        if (presenter != null) {
            presenter.release();
        }
    }
}
