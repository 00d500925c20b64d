/*
 * Drives the background panel. Four tabs (solid color, gradient, pattern, image) swap the item
 * list shown in one RecyclerView, and a tap on an item changes the background view owned by the
 * render service. initViews builds the presenter, then the list, then the tabs, because setupTabs
 * loads the first category into the adapter that setupRecyclerView creates. loadCategory swaps the
 * layout manager, spacing and items, then scrolls the marked item to the center. applyBackground
 * turns the tapped item's type into a color, gradient, pattern asset or blur toggle, or opens a
 * gallery pick for premium users; other users are sent to VipProActivity.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.talrobex.clap.phone.finder.iap.VipProActivity;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.model.EditorType;

import app.analytics.PuzzleAnalytics;
import engine.ImageLoaderEngine;
import premium.PremiumState;

import background.BackgroundItem;
import background.BackgroundItemBuilder;
import background.BackgroundPresenter;
import background.BackgroundStageHolder;
import background.BackgroundView;
import background.OnBackgroundItemListener;

import editor.EditModeData;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import selector.SelectorStyleFactory;
import stage.StageType;
import com.blankj.utilcode.util.FileUtils;
import io.reactivex.disposables.CompositeDisposable;

@SuppressLint("ViewConstructor")
public class BackgroundStageView extends AbstractStageView<EditModeData> implements BackgroundView {

    public RecyclerView recyclerView;
    public BackgroundPresenter presenter;
    public BackGroundAdapter adapter;
    public CompositeDisposable disposables = new CompositeDisposable();

    public BackgroundStageView(FragmentActivity activity, StageType type) {
        super(activity, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_filter_main_view;
    }

    @Override
    public void initViews() {
        presenter = new BackgroundPresenter(this);
        presenter.attach(getContext());
        // setupRecyclerView must run first, because setupTabs calls loadCategory and
        // adapter.selectItem, and both use recyclerView and adapter.
        setupRecyclerView();
        setupTabs();
        // getDimension returns pixels as a float, and the cast drops the fraction before the
        // height is passed to animateIn.
        animateIn((int) getResources().getDimension(R.dimen.bottom_view_height), null);
    }

    public final void setupRecyclerView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new BackGroundAdapter(getContext(), new BackgroundStageHolder(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        adapter.setListener(new OnBackgroundItemListener() {
            @Override
            public void onItemSelected(int position, @NonNull BackgroundItem item) {
            }

            // The adapter calls this on a tap (onItemSelected serves the custom picture's delete
            // icon). Returning false lets the adapter select the tapped item.
            @Override
            public boolean onItemLongClick(int position, @NonNull BackgroundItem item) {
                applyBackground(item, position);
                return false;
            }
        });
    }

    public final void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The titles, the tab data and the loop count of 4 line up by index: 0 color, 1 gradient,
        // 2 pattern, 3 image.
        int[] tabTitles = {R.string.libcommon__tab_color_title, R.string.libcommon__tab_color_gradient_title,
                R.string.libcommon__tab_pattern_title, R.string.libcommon__tab_image_title};
        final List<NewBgData> categoryItems = new ArrayList();
        categoryItems.add(new NewBgData(NewBgData.BgType.COLOR));

        // The gradient tab also uses the COLOR type. It differs only by carrying the default
        // colors array, which loadCategory passes to getColorItems.
        NewBgData colorGradient = new NewBgData(NewBgData.BgType.COLOR);
        colorGradient.colorArray = BackgroundItemBuilder.getDefaultColors();
        categoryItems.add(colorGradient);
        // The pattern and image tabs share the PICTURE type; loadCategory tells them apart by tab
        // position, not by this data.
        categoryItems.add(new NewBgData(NewBgData.BgType.PICTURE));
        categoryItems.add(new NewBgData(NewBgData.BgType.PICTURE));
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
            // The tag carries the tab's data, so onTabSelected can cast it back without a separate
            // lookup.
            tab.setTag(categoryItems.get(i));
            tab.setCustomView(R.layout.tab_filter_category_view);
            TextView textView = tab.getCustomView().findViewById(R.id.textView);
            textView.setText(tabTitles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadCategory((NewBgData) tab.getTag(), tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // TabLayout selects the first tab as it is added, before this listener exists, so the
        // first category has to be loaded directly here.
        loadCategory(categoryItems.get(0), 0);
        adapter.selectItem(0);
        // In stitch mode the tabs are hidden, so the panel stays on the solid color list loaded
        // above.
        if (getEngineService().getModel().getMode() == EditorType.STITCH) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public static int[] PRESET_COLORS = {-65537, -3355444, -59580, -720809, -37312, -21696, -10432, -256, -5046439,
            -9834322, -10158118, -15138817, -12532481, -12285185, -11309570, -8630785, -2080517, -49023, -44462,
            -5434281, -10474478, -7710934, -10665929, -10395295, -12232092};

    public final void loadCategory(NewBgData categoryItem, int position) {
        // Each branch below adds one spacing decoration, so the previous one is removed first;
        // otherwise switching tabs would stack the spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // The tab position, not the data's type, picks the item set. A position outside 0–3 leaves
        // the current items and layout in place and only scrolls.
        if (position == 3) {
            CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
            // Image items are built from the tab data plus the custom images already held by the
            // render service's background view.
            List<BackgroundItem> list = BackgroundItemBuilder.getBlurItems(categoryItem, getRenderService().getBackgroundView().getCustomImages());
            adapter.setItems(list);
            PuzzleAnalytics.trackBackgroundClickByName("image");
        } else if (position == 0) {
            CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
            recyclerView.setLayoutManager(linearLayoutManager);
            adapter.setItems(BackgroundItemBuilder.getPureColorItems(categoryItem));
            PuzzleAnalytics.trackBackgroundClickByName("color");
        } else if (position == 1) {
            CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
            adapter.setItems(BackgroundItemBuilder.getColorItems(categoryItem));
            PuzzleAnalytics.trackBackgroundClickByName("gradient");
        } else if (position == 2) {
            CenterLinearLayoutManager linearLayoutManager = new CenterLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.addItemDecoration(new XYUIResponsiveItemDecoration(getContext(), 1));
            adapter.setItems(BackgroundItemBuilder.getPatternItems(categoryItem));
            PuzzleAnalytics.trackBackgroundClickByName("pattern");
        }
        // getSelectedIndex can be negative when nothing in the new list is marked. Clamping sends
        // the scroll to the start: -1 becomes 0, while 5 stays 5.
        int r = Math.max(adapter.getSelectedIndex(), 0);
        // The scroll is posted so it runs after the new layout manager and items are laid out;
        // CenterLinearLayoutManager then centers row r.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(r);
            }
        });
    }

    public final void applyBackground(BackgroundItem item, int position) {
        // The blur toggles return at once and send no analytics; the other handled types break
        // after changing the background.
        switch (item.getType()) {
            case BLUR_NONE:
                getRenderService().getBackgroundView().clearBlur();
                return;
            case BLUR:
                getRenderService().getBackgroundView().applyBlur();
                return;
            case COLOR:
            case GRADIENT:
                int[] colorArray = item.getColorArray();
                Drawable d = null;
                // One color gives a solid fill and two give a top-to-bottom gradient. A null array
                // or any other length leaves d null, which clears the background the same way NONE
                // does. Analytics are sent only for a non-null array, with the list position as
                // text.
                if (colorArray != null) {
                    if (colorArray.length == 1) {
                        d = new ColorDrawable(colorArray[0]);
                    } else if (colorArray.length == 2) {
                        d = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorArray);
                    }
                    PuzzleAnalytics.trackBackgroundClick(item.getType().name(), "" + position);
                }
                getRenderService().getBackgroundView().setBackgroundDrawable(d);
                break;
            case PATTERN:
                // Pattern images are assets, so the path is turned into an asset URI; the
                // analytics label is only the file name.
                getRenderService().getBackgroundView().setBackgroundImage(BackGroundAdapter.companion.toAssetUri(item.getImagePath()));
                PuzzleAnalytics.trackBackgroundClick(item.getType().name(), FileUtils.getFileName(item.getImagePath()));
                break;
            case NONE:
                getRenderService().getBackgroundView().setBackgroundDrawable(null);
                break;
            case CUSTOM_PIC_ENTER:
                // Only premium users get the gallery. Other users are sent to VipProActivity with
                // a trigger label, and that entry is tracked.
                if (PremiumState.isPremium()) {
                    openGalleryPicker();
                } else {
                    ActivityUtils.startActivity(VipProActivity.factory.buildArguments("tool_trigger"), VipProActivity.class);
                    PuzzleAnalytics.trackIapBackgroundImageEnter();
                }
                break;
            default:
                break;
        }
    }

    public final void openGalleryPicker() {
        // Configured to return one still image straight after the pick: GIF is off, WebP is on,
        // and there is no camera tile and no preview.
        PictureSelector.create(getHostActivity()).openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(SelectorStyleFactory.create(getHostActivity())).setMaxSelectNum(1).setSelectionMode(1)
                .isDirectReturnSingle(true).isGif(false).isWebp(true).isPreviewFullScreenMode(false)
                .isPreviewImage(false).isDisplayCamera(false).isDirectReturnSingle(true)
                .setImageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty result changes nothing; otherwise the path of the first and
                        // only picked image becomes the background.
                        if (result.isEmpty()) {
                            return;
                        }
                        String cutPath = result.get(0).getPath();
                        getRenderService().getBackgroundView().setBackgroundImage(cutPath);
                    }

                    // Cancelling leaves the current background as it is.
                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void releaseContent() {
        disposables.dispose();
        // presenter is null if initViews never ran, so the check lets release work either way.
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public RecyclerView getContentRecyclerView() {
        return null;
    }
}
