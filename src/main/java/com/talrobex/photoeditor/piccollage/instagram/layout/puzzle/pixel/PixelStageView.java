/*
 * Shows the pixelate options as a horizontal list inside an editor stage and sends picks to the
 * render service's pixel API. initViews creates the presenter, then the RecyclerView and adapter,
 * then fills the list from the API's current value and highlights the stored item before animating
 * the stage in. A tap travels from the adapter's click handler through the listener to applyItem.
 * releaseContent disposes the subscriptions and releases the presenter.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.pixel;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.CenterLinearLayoutManager;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.background.XYUIResponsiveItemDecoration;
import com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base.AbstractStageView;

import pixelate.OnPixelItemListener;
import pixelate.PixelItem;
import pixelate.PixelItems;
import pixelate.PixelPresenter;
import pixelate.PixelView;

import editor.EditModeData;

import io.reactivex.disposables.CompositeDisposable;

import stage.StageType;

@SuppressLint({"ViewConstructor"})
public class PixelStageView extends AbstractStageView<EditModeData> implements PixelView {
   public PixelateAdapter adapter;
   public RecyclerView recyclerView;
   public PixelPresenter presenter;
   public CompositeDisposable disposables = new CompositeDisposable();

   public PixelStageView(FragmentActivity activity, StageType stageType) {
      super(activity, stageType);
   }

   public final void applyItem(PixelItem bgItemBean) {
      // Only NONE and PATTERN items are handed to the render service here.
      switch(bgItemBean.getType()) {
         case NONE:
         case PATTERN:
            this.getRenderService().getPixelApi().apply(bgItemBean);
            break;
         default:
            break;
      }
   }

   public final void setupRecyclerView() {
      this.recyclerView = (RecyclerView)this.findViewById(2131297014);
      this.adapter = new PixelateAdapter(this.getContext());
      this.recyclerView.setAdapter(this.adapter);
      this.recyclerView.setHasFixedSize(true);
      this.adapter.setListener(new OnPixelItemListener() {
         @Override
         public void onDeleteClick(int position, @NonNull PixelItem newBgItemBean) {
         }

         @Override
         public boolean onItemSelect(int position, @NonNull PixelItem newBgItemBean) {
            PixelStageView.this.applyItem(newBgItemBean);
            // Returning false lets the adapter move the highlight itself, even for item types that
            // applyItem does not apply.
            return false;
         }
      });
   }

   public final void setupTabs() {
      // If no loaded item is flagged, getSelectedPosition is -1 and Math.max picks 0, so the first
      // item is highlighted. The tab bar is looked up only to be hidden.
      TabLayout tabLayout = (TabLayout)this.findViewById(2131297172);
      this.setupList();
      // setupList must run first so that the item of the current value is loaded and flagged.
      this.adapter.selectItem(Math.max(this.adapter.getSelectedPosition(), 0));
      tabLayout.setVisibility(View.GONE);
   }

   public final void setupList() {
      // Each call adds one decoration, so removing index 0 first keeps a second call from doubling
      // the spacing.
      if (this.recyclerView.getItemDecorationCount() > 0) {
         this.recyclerView.removeItemDecorationAt(0);
      }

      CenterLinearLayoutManager centerLinearLayoutManager = new CenterLinearLayoutManager(this.getContext(), RecyclerView.HORIZONTAL, false);
      this.recyclerView.setLayoutManager(centerLinearLayoutManager);
      XYUIResponsiveItemDecoration decoration = new XYUIResponsiveItemDecoration(this.getContext(), 1);
      recyclerView.addItemDecoration(decoration);
      // setItems resets selectedPosition to -1 and then sets it to the index of the last item
      // whose selected flag is true.
      this.adapter.setItems(PixelItems.createItems(this.getRenderService().getPixelApi().getCurrentValue()));
      int i = Math.max(this.adapter.getSelectedPosition(), 0);
      // The scroll is posted to a later message-queue turn, after the adapter has been given the
      // new items; i is a local copy that the lambda can capture.
      this.recyclerView.post(() -> {
         this.scrollToPosition(i);
      });
   }

   private void scrollToPosition(int position) {
      // The smooth scroll is carried out by the CenterLinearLayoutManager set in setupList.
      this.recyclerView.smoothScrollToPosition(position);
   }

   @Override
   public void initViews() {
      // Order matters: setupTabs calls setupList, which uses the recyclerView and adapter that
      // setupRecyclerView creates, so swapping the two calls would dereference null fields.
      this.presenter = new PixelPresenter(this);
      this.presenter.init(this.getContext());
      this.setupRecyclerView();
      this.setupTabs();
      // getDimension returns pixels as a float, and the cast truncates it, e.g. 56.7 becomes 56.
      this.animateIn((int)this.getResources().getDimension(2131099819), null);
   }

   @Override
   public void releaseContent() {
      // After dispose, any Disposable later added to this container is disposed at once.
      this.disposables.dispose();
      // presenter is still null if releaseContent runs before initViews.
      if (this.presenter != null) {
         this.presenter.release();
      }

   }

   @Override
   public int getLayoutId() {
      return 2131492941;
   }

   @Override
   public RecyclerView getContentRecyclerView() {
      return null;
   }
}
