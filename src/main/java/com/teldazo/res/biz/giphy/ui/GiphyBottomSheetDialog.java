/*
 * Shows a bottom-sheet dialog whose four paged tabs, built from GiphyTypeData entries for gifs,
 * stickers, text and emoji, list stickers the user can pick. Each entry holds its tab's request
 * status, offset, search key and list adapter, and the dialog and pager adapter coordinate through
 * that shared state plus notifyItemChanged. The pager adapter asks for a page through requestData,
 * which hands an Observer to the StickerListener for a plain fetch or a keyed search; results come
 * back through onRequestSuccess or onRequestError. Search text is applied by applySearchKey, which
 * drops the emoji tab while searching and reloads the visible tab; other tabs reload when next
 * selected. Request subscriptions are kept in one CompositeDisposable that cancel disposes.
 */
package com.teldazo.res.biz.giphy.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.teldazo.biz.giphy.R;
import com.teldazo.res.biz.giphy.adapter.GiphyListAdapter;
import com.teldazo.res.biz.giphy.adapter.GiphyViewPager2Adapter;
import com.teldazo.res.biz.giphy.model.GiphyRequestStatus;
import com.teldazo.res.biz.giphy.model.GiphyStickerData;
import com.teldazo.res.biz.giphy.model.GiphyTypeData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.obvibex.editor.common.baseui.XYUIButton;
import com.obvibex.editor.common.baseui.XYUITabLayout;
import com.obvibex.editor.common.rcvwraper.XRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.Observer;

import app.sticker.giphy.StickerAnalytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.ScreenUtils;
import ui.ViewClicks;

import com.blankj.utilcode.util.KeyboardUtils;

import java.util.List;

/**
 * The constructor inflates the layout, sizes the sheet and wires the tabs, pager and search input
 * before it returns.
 */
public final class GiphyBottomSheetDialog extends BottomSheetDialog {
    /**
     * Holds the subscription of each request made by the two observer methods; cancel disposes it,
     * and RxJava then disposes any later addition at once.
     */
    public final CompositeDisposable disposables;
    /**
     * Built on the first getPagerAdapter call from the tab entries; the adapter calls back into
     * requestData when a page needs data.
     */
    public final Lazy pagerAdapterLazy;
    public final StickerListener listener;
    /**
     * Current search text; null or empty means no search, so requestData fetches without a key and
     * the emoji tab is shown. Each tab entry keeps its own copy, which onTabSelected compares
     * against this to find tabs loaded under another key.
     */
    public String searchKey;
    public final EditText searchInput;
    public final ViewPager2 viewPager;
    public final XYUITabLayout tabLayout;
    public final Context context;
    /**
     * Four tab entries in the fixed order gifs, stickers, text, emoji; index 3 is the emoji entry
     * that requestData and applySearchKey treat specially.
     */
    public final Lazy typeDataLazy;

    /**
     * Fetch and search deliver each page through the given Observer, onStickerSelected receives a
     * tapped item, and onDismiss is called from cancel.
     */
    public interface StickerListener {
        void fetchStickers(Observer<List<GiphyStickerData>> dataObserver, int offset, String type);

        void onDismiss();

        void onStickerSelected(GiphyStickerData giphyStickerData);

        void searchStickers(Observer<List<GiphyStickerData>> dataObserver, int offset, String type, String key);
    }

    public final GiphyViewPager2Adapter getPagerAdapter() {
        return (GiphyViewPager2Adapter) pagerAdapterLazy.getValue();
    }

    public GiphyBottomSheetDialog(Context mContext, StickerListener mEventListener) {
        super(mContext, R.style.style_questionnaire_dialog);
        // Both arguments throw NullPointerException if null.
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mEventListener, "mEventListener");
        this.context = mContext;
        this.listener = mEventListener;
        this.disposables = new CompositeDisposable();
        this.typeDataLazy = LazyKt.lazy(new Function0<List<? extends GiphyTypeData>>() {
            @Override
            public final List<GiphyTypeData> invoke() {
                // One click listener is shared by all four adapters; it logs the item with the
                // search key active at tap time, then hands the item to the listener.
                GiphyListAdapter.ItemClickListener adapterListener = new GiphyListAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(GiphyStickerData stickerData) {
                        Intrinsics.checkNotNullParameter(stickerData, "stickerData");
                        StickerAnalytics.Companion.logClickItem(stickerData.getCurDataType(), stickerData.getHasDownload(), GiphyBottomSheetDialog.this.searchKey);
                        GiphyBottomSheetDialog.this.getListener().onStickerSelected(stickerData);
                    }
                };
                String gifsTitle = GiphyBottomSheetDialog.this.getDialogContext().getString(com.talrobex.prank.baseui.R.string.ve_giphy_dialog_tab_gifs);
                Intrinsics.checkNotNullExpressionValue(gifsTitle, "mContext.getString(com.v…ve_giphy_dialog_tab_gifs)");
                Context context = GiphyBottomSheetDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                GiphyListAdapter gifsAdapter = new GiphyListAdapter(context, 0, adapterListener, 2, null);
                // Only the gifs entry starts as INIT, so it is the tab loaded first; the others
                // start as NONE and switch to INIT on their first selection in onTabSelected.
                GiphyTypeData gifsData = new GiphyTypeData("gifs", gifsTitle, gifsAdapter, 0, GiphyRequestStatus.INIT, null, null, 3);
                String stickersTitle = GiphyBottomSheetDialog.this.getDialogContext().getString(com.talrobex.prank.baseui.R.string.ve_giphy_dialog_tab_stickers);
                Intrinsics.checkNotNullExpressionValue(stickersTitle, "mContext.getString(com.v…iphy_dialog_tab_stickers)");
                GiphyTypeData stickersData = new GiphyTypeData("stickers", stickersTitle, new GiphyListAdapter(context, 0, adapterListener, 2, null), 0, GiphyRequestStatus.NONE, null, null, 3);
                String textTitle = GiphyBottomSheetDialog.this.getDialogContext().getString(com.talrobex.prank.baseui.R.string.ve_giphy_dialog_tab_text);
                Intrinsics.checkNotNullExpressionValue(textTitle, "mContext.getString(com.v…ve_giphy_dialog_tab_text)");
                GiphyListAdapter textAdapter = new GiphyListAdapter(context, 0, adapterListener, 2, null);
                GiphyTypeData textData = new GiphyTypeData("text", textTitle, textAdapter, 0, GiphyRequestStatus.NONE, null, null, 3);
                String emojiTitle = GiphyBottomSheetDialog.this.getDialogContext().getString(com.talrobex.prank.baseui.R.string.ve_giphy_dialog_tab_emoji);
                Intrinsics.checkNotNullExpressionValue(emojiTitle, "mContext.getString(com.v…e_giphy_dialog_tab_emoji)");
                // The emoji entry goes last, at index 3, which is the index that tab removal and
                // the no-search check rely on.
                return CollectionsKt.listOf(new GiphyTypeData[]{gifsData, stickersData, textData, new GiphyTypeData("emoji", emojiTitle, new GiphyListAdapter(context, 4, adapterListener), 0, GiphyRequestStatus.NONE, null, null, 4)});
            }
        });
        this.pagerAdapterLazy = LazyKt.lazy(new Function0<GiphyViewPager2Adapter>() {
            @Override
            public final GiphyViewPager2Adapter invoke() {
                Context context = GiphyBottomSheetDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                List<GiphyTypeData> typeDataList = GiphyBottomSheetDialog.this.getTypeDataList();
                // Every pager request goes through requestData, which chooses fetch or search from
                // the current searchKey.
                GiphyViewPager2Adapter.PagerEventListener requestListener = new GiphyViewPager2Adapter.PagerEventListener() {
                    @Override
                    public void onRequestData(int position, int curOffset, String type) {
                        Intrinsics.checkNotNullParameter(type, "type");
                        GiphyBottomSheetDialog.this.requestData(position, curOffset, type);
                    }
                };
                return new GiphyViewPager2Adapter(context, typeDataList, requestListener);
            }
        });
        View contentView = View.inflate(mContext, R.layout.dialog_giphy_content_layout, null);
        Intrinsics.checkNotNullExpressionValue(contentView, "inflate(\n      mContext,\u2026_layout,\n      null\n    )");
        View viewPagerView = contentView.findViewById(R.id.viewpager2_giphy);
        Intrinsics.checkNotNullExpressionValue(viewPagerView, "contentView.findViewById(R.id.viewpager2_giphy)");
        this.viewPager = (ViewPager2) viewPagerView;
        View tabLayoutView = contentView.findViewById(R.id.tab_layout_giphy);
        Intrinsics.checkNotNullExpressionValue(tabLayoutView, "contentView.findViewById(R.id.tab_layout_giphy)");
        this.tabLayout = (XYUITabLayout) tabLayoutView;
        View searchInputView = contentView.findViewById(R.id.et_giphy_search);
        Intrinsics.checkNotNullExpressionValue(searchInputView, "contentView.findViewById(R.id.et_giphy_search)");
        this.searchInput = (EditText) searchInputView;
        // Content must be set before the sheet container lookup below, since BottomSheetDialog
        // puts the content inside that container; checkNotNull throws if it is missing.
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View bottomSheetView = findViewById(R.id.design_bottom_sheet);
        Intrinsics.checkNotNull(bottomSheetView);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetView;
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        Intrinsics.checkNotNullExpressionValue(behavior, "from(bottomSheet)");
        // Peek height and sheet height are both 65% of the screen, e.g. 2000 px gives 1300. The
        // expanded sheet therefore opens at that height and cannot grow taller.
        int screenHeight = (int) (ScreenUtils.getScreenHeight() * 0.65d);
        behavior.setPeekHeight(screenHeight);
        bottomSheet.getLayoutParams().height = screenHeight;
        // Opens expanded rather than collapsed.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        setupViews();
    }

    /**
     * Listeners first, then tabs, then pager; setupTabs reads the tab entries and so creates the
     * type list, and setupViewPager then builds the pager adapter from that same list.
     */
    public final void setupViews() {
        setupListeners();
        setupTabs();
        setupViewPager();
    }

    public final void setupTabs() {
        // The fixed count of four matches the four entries in getTypeDataList; tabs are added
        // before the selection listener below, so adding them does not run the reload logic.
        for (int i = 0; i < 4; i++) {
            TabLayout.Tab newTab = this.tabLayout.newTab();
            Intrinsics.checkNotNullExpressionValue(newTab, "tabLayout.newTab()");
            newTab.setText(getTypeDataList().get(i).getGiphyType());
            this.tabLayout.addTab(newTab);
        }
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager to it and reloads it if needed; status NONE is
                // only the initial state, so it means the tab has never been loaded.
                if (tab != null) {
                    StickerAnalytics.Companion.logSelectTab(GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).getTypeName());
                    GiphyBottomSheetDialog.this.viewPager.setCurrentItem(tab.getPosition());
                    if (GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).getRequestStatus() == GiphyRequestStatus.NONE) {
                        // First visit: mark INIT, record the active key and re-enable load-more,
                        // then rebind the page so it loads.
                        GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).setRequestStatus(GiphyRequestStatus.INIT);
                        GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).setSearchKey(GiphyBottomSheetDialog.this.searchKey);
                        XRecyclerView recyclerView = GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).getRecyclerView();
                        if (recyclerView != null) {
                            recyclerView.setNoMore(false);
                        }
                        GiphyBottomSheetDialog.this.getPagerAdapter().notifyItemChanged(tab.getPosition());
                        return;
                    }
                    // The tab was loaded with another search key: reload it
                    if (!Intrinsics.areEqual(GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).getSearchKey(), GiphyBottomSheetDialog.this.searchKey)) {
                        // Restarting from offset 0 makes the first result replace the list through
                        // setItems instead of appending. Example: stickers loaded with no key,
                        // then "cat" is searched on gifs; selecting stickers finds null against
                        // "cat" and reloads it.
                        GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).setCurOffset(0);
                        GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).setRequestStatus(GiphyRequestStatus.INIT);
                        GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).setSearchKey(GiphyBottomSheetDialog.this.searchKey);
                        XRecyclerView recyclerView2 = GiphyBottomSheetDialog.this.getTypeDataList().get(tab.getPosition()).getRecyclerView();
                        if (recyclerView2 != null) {
                            recyclerView2.setNoMore(false);
                        }
                        GiphyBottomSheetDialog.this.getPagerAdapter().notifyItemChanged(tab.getPosition());
                    }
                }
            }
        });
    }

    public final void setupViewPager() {
        // Setting the adapter is what first creates it through pagerAdapterLazy.
        this.viewPager.setAdapter(getPagerAdapter());
        this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab strip in step when the page changes; with onTabSelected setting
                // the current item, a change on either side moves the other.
                TabLayout.Tab tabAt = GiphyBottomSheetDialog.this.tabLayout.getTabAt(position);
                if (tabAt != null) {
                    tabAt.select();
                }
            }
        });
        // A limit of four keeps every page attached, so switching tabs does not rebuild them.
        this.viewPager.setOffscreenPageLimit(4);
        // Swiping is off, so pages change only through tab selection or setCurrentItem.
        this.viewPager.setUserInputEnabled(false);
    }

    public final void setupListeners() {
        Window window = getWindow();
        if (window != null) {
            // Keyboard height changes go to onKeyboardVisibilityChanged; cancel unregisters this
            // listener.
            KeyboardUtils.registerSoftInputChangedListener(window, height -> onKeyboardVisibilityChanged(this, height));
        }
        this.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                GiphyBottomSheetDialog.onSearchFocusChanged(GiphyBottomSheetDialog.this, view, hasFocus);
            }
        });
        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key action is handled; returning false for others leaves them to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CharSequence text = textView != null ? textView.getText() : null;
                    // Returning true consumes the action even when there is no text.
                    if (text == null) {
                        return true;
                    }
                    // Blank input, spaces included, ends the search instead of searching for
                    // spaces.
                    if (TextUtils.isEmpty(StringsKt.trim(text))) {
                        GiphyBottomSheetDialog.this.clearSearch();
                        return true;
                    }
                    // Clearing focus hides the keyboard through onSearchFocusChanged; the keyboard
                    // listener may then apply the same text again, which applySearchKey ignores
                    // because the key is unchanged.
                    GiphyBottomSheetDialog.this.searchInput.clearFocus();
                    GiphyBottomSheetDialog.this.applySearchKey(text.toString());
                    return true;
                }
                return false;
            }
        });
        XYUIButton cancelSearchButton = findViewById(R.id.xybtn_cancel_search);
        // Cancel ends the search entirely, while the clear icon only empties the text.
        ViewClicks.bindClick(view -> onCancelSearchClick(this, view), cancelSearchButton);
        ImageView clearTextIcon = findViewById(R.id.iv_search_clear);
        ViewClicks.bindClick(view -> onClearTextClick(this, view), clearTextIcon);
    }

    /** When the keyboard is hidden, either applies the typed text as the search key or clears the search. */
    public static final void onKeyboardVisibilityChanged(GiphyBottomSheetDialog dialog, int keyboardHeight) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Acts only when the keyboard goes away, as the IME search action does: typed text is
        // applied, and blank input clears the search and restores the logo.
        if (keyboardHeight <= 0) {
            if (TextUtils.isEmpty(StringsKt.trim(dialog.searchInput.getText()))) {
                dialog.clearSearch();
                return;
            }
            dialog.searchInput.clearFocus();
            // When the IME action has already applied the same text, this repeat is ignored by
            // applySearchKey, so one search reloads the tab once.
            dialog.applySearchKey(dialog.searchInput.getText().toString());
        }
    }

    public static final void onSearchFocusChanged(GiphyBottomSheetDialog dialog, View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Focus swaps the logo for the cancel and clear controls; losing focus hides only the
        // keyboard and the clear icon, so cancel stays visible until clearSearch hides it.
        if (hasFocus) {
            KeyboardUtils.showSoftInput(view);
            dialog.findViewById(R.id.iv_giphy_logo).setVisibility(View.GONE);
            dialog.findViewById(R.id.xybtn_cancel_search).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.iv_search_clear).setVisibility(View.VISIBLE);
            return;
        }
        KeyboardUtils.hideSoftInput(view);
        dialog.findViewById(R.id.iv_search_clear).setVisibility(View.GONE);
    }

    public static final void onCancelSearchClick(GiphyBottomSheetDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.clearSearch();
    }

    public static final void onClearTextClick(GiphyBottomSheetDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Only empties the text; the active search key stays until the keyboard closes or the
        // search action runs, and the blank text then clears the search.
        dialog.searchInput.setText("");
    }

    @Override
    public void cancel() {
        // Runs on back press and outside touch, both enabled in the constructor; the keyboard
        // listener is removed first so keyboard changes during teardown no longer apply a search.
        Window window = getWindow();
        if (window != null) {
            KeyboardUtils.unregisterSoftInputChangedListener(window);
        }
        this.listener.onDismiss();
        // Disposing ends pending requests, so their observers stop calling back into the dialog's
        // tab state and views.
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        super.cancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Hide the keyboard when touching outside the focused input
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            // Only the focused view is tested; the event is passed to super whether or not the
            // keyboard is hidden.
            if (currentFocus != null && isOutsideEditText(currentFocus, ev)) {
                KeyboardUtils.hideSoftInput(currentFocus);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds; edges count as outside
     * because the checks are strict. Example: left 100 and width 200 make x 150 inside and x 300
     * outside. A focused view that is not an EditText returns false, so the keyboard is left
     * alone.
     */
    public final boolean isOutsideEditText(View view, MotionEvent motionEvent) {
        if (view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            boolean outside = true;
            boolean inside = motionEvent.getRawX() > ((float) left) && motionEvent.getRawX() < ((float) (view.getWidth() + left)) && motionEvent.getRawY() > ((float) top) && motionEvent.getRawY() < ((float) (view.getHeight() + top));
            if (inside) {
                outside = false;
            }
            return outside;
        }
        return false;
    }

    public final void requestData(int position, int offset, String type) {
        // A non-empty key means a keyed search, otherwise a plain fetch; with a key, the tab at
        // position 3 gets no request and keeps its current state.
        if (!TextUtils.isEmpty(this.searchKey)) {
            // The emoji tab is not searchable
            if (position == 3) {
                return;
            }
            String key = this.searchKey;
            // Cannot be null here, since TextUtils.isEmpty was false above.
            Intrinsics.checkNotNull(key);
            searchStickers(position, offset, type, key);
            return;
        }
        searchStickersWithoutKey(position, offset, type);
    }

    /**
     * Only a failed first page switches the tab to ERROR. A failed later page keeps the loaded
     * items and ends its load-more, so scrolling asks for that page again.
     */
    public final void onRequestError(int position, int offset) {
        // Offset 0 is the first page, matching the reset to 0 done by tab selection and
        // resetCurrentRequest.
        if (offset == 0) {
            getTypeDataList().get(position).setRequestStatus(GiphyRequestStatus.ERROR);
            getPagerAdapter().notifyItemChanged(position);
            return;
        }
        getTypeDataList().get(position).setRequestStatus(GiphyRequestStatus.COMPLETE);
        XRecyclerView recyclerView = getTypeDataList().get(position).getRecyclerView();
        if (recyclerView != null) {
            recyclerView.loadMoreComplete();
        }
    }

    public final void onRequestSuccess(int position, int offset, List<GiphyStickerData> list) {
        // Each Observer emission is handled as one page; curOffset grows by 25 per success
        // whatever the list size, so two successful pages take it from 0 to 25 to 50.
        getTypeDataList().get(position).setRequestStatus(GiphyRequestStatus.COMPLETE);
        if (offset == 0) {
            // The first page replaces the list, dropping items loaded under an earlier key.
            getTypeDataList().get(position).getGiphyAdapter().setItems(list);
            getTypeDataList().get(position).setCurOffset(getTypeDataList().get(position).getCurOffset() + 25);
            if (list.isEmpty()) {
                // Overrides the COMPLETE set above, so the rebound page sees EMPTY.
                getTypeDataList().get(position).setRequestStatus(GiphyRequestStatus.EMPTY);
            }
            getPagerAdapter().notifyItemChanged(position);
            return;
        }
        // Later pages append and end the load-more in progress without rebinding the page.
        getTypeDataList().get(position).getGiphyAdapter().addItems(list);
        getTypeDataList().get(position).setCurOffset(getTypeDataList().get(position).getCurOffset() + 25);
        XRecyclerView recyclerView = getTypeDataList().get(position).getRecyclerView();
        if (recyclerView != null) {
            recyclerView.loadMoreComplete();
        }
        // An empty later page stops load-more until a reset calls setNoMore(false).
        if (list.isEmpty()) {
            XRecyclerView recyclerView2 = getTypeDataList().get(position).getRecyclerView();
            if (recyclerView2 != null) {
                recyclerView2.setNoMore(true);
            }
        }
    }

    /**
     * Reloads only the visible tab under the current key; other tabs still hold their old key and
     * reload when selected.
     */
    public final void resetCurrentRequest() {
        GiphyTypeData giphyTypeData = getTypeDataList().get(this.viewPager.getCurrentItem());
        giphyTypeData.setCurOffset(0);
        giphyTypeData.setRequestStatus(GiphyRequestStatus.INIT);
        giphyTypeData.setSearchKey(this.searchKey);
        XRecyclerView recyclerView = giphyTypeData.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.setNoMore(false);
        }
        getPagerAdapter().notifyItemChanged(this.viewPager.getCurrentItem());
    }

    public final void clearSearch() {
        // Returns the search bar to its idle look, then applies a null key, which restores the
        // emoji tab and reloads the current tab if a search had removed it.
        this.searchInput.setText("");
        this.searchInput.clearFocus();
        findViewById(R.id.xybtn_cancel_search).setVisibility(View.GONE);
        findViewById(R.id.iv_search_clear).setVisibility(View.GONE);
        findViewById(R.id.iv_giphy_logo).setVisibility(View.VISIBLE);
        applySearchKey(null);
    }

    /** Applies a search key; the emoji tab is shown only while no search is active. */
    public final void applySearchKey(String key) {
        // Null and empty both mean no search.
        if (TextUtils.isEmpty(key)) {
            this.searchKey = key;
            // The emoji tab is missing only while a search is active, so re-adding it ends that
            // search and reloads the current tab without a key; with four tabs there was no search
            // and nothing reloads.
            if (this.tabLayout.getTabCount() != 4) {
                TabLayout.Tab newTab = this.tabLayout.newTab();
                Intrinsics.checkNotNullExpressionValue(newTab, "tabLayout.newTab()");
                newTab.setText(getTypeDataList().get(3).getGiphyType());
                this.tabLayout.addTab(newTab);
                resetCurrentRequest();
                return;
            }
            return;
        }
        // Example: searching "cat" with four tabs removes emoji and reloads; searching "cat" again
        // changes nothing; "dog" reloads the current tab.
        if (this.tabLayout.getTabCount() > 3) {
            this.searchKey = key;
            this.tabLayout.removeTabAt(3);
            resetCurrentRequest();
        } else if (!Intrinsics.areEqual(this.searchKey, key)) {
            this.searchKey = key;
            resetCurrentRequest();
        }
    }

    public final void searchStickersWithoutKey(final int position, final int offset, String type) {
        // Position and offset are captured, so the result lands on the tab and page that asked
        // even if the user has switched tabs since.
        this.listener.fetchStickers(new Observer<List<GiphyStickerData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                // Added so cancel can stop this request.
                GiphyBottomSheetDialog.this.disposables.add(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                GiphyBottomSheetDialog.this.onRequestError(position, offset);
            }

            @Override
            public void onNext(List<GiphyStickerData> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                GiphyBottomSheetDialog.this.onRequestSuccess(position, offset, t);
            }
        }, offset, type);
    }

    public final void searchStickers(final int position, final int offset, String type, String key) {
        // Each keyed request is logged before it is sent, later pages included.
        StickerAnalytics.Companion.logSearch(type, key);
        this.listener.searchStickers(new Observer<List<GiphyStickerData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                GiphyBottomSheetDialog.this.disposables.add(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                GiphyBottomSheetDialog.this.onRequestError(position, offset);
            }

            @Override
            public void onNext(List<GiphyStickerData> t) {
                Intrinsics.checkNotNullParameter(t, "t");
                GiphyBottomSheetDialog.this.onRequestSuccess(position, offset, t);
            }
        }, offset, type, key);
    }

    public final List<GiphyTypeData> getTypeDataList() {
        // The first call creates the four entries; later calls return the same list.
        return (List) this.typeDataLazy.getValue();
    }

    public final Context getDialogContext() {
        // The constructor context, used for the tab title strings, while the adapters use
        // getContext().
        return this.context;
    }

    public final StickerListener getListener() {
        return this.listener;
    }
}
