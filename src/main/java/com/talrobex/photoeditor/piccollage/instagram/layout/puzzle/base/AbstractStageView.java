/*
 * Base view for stacked editor stages. Each stage inflates its own layout, gets services from a
 * ServiceProvider and keeps a stack of the child stages it attached to the board or root content
 * layout. Back presses go to the top child first, which is detached if it does not consume them.
 * Activity results are offered to this stage, then recursively to each child from top to bottom.
 * initialize must succeed before the service getters, attachStage or getRootContentLayout are
 * used, since it sets the provider. The lifecycle moves to created in initialize and to destroyed
 * in destroy.
 */
package com.talrobex.photoeditor.piccollage.instagram.layout.puzzle.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.talrobex.photoeditor.piccollage.instagram.layout.R;

import anim.AnimationCallback;
import anim.StageAnimator;

import java.lang.ref.WeakReference;
import java.util.Stack;

import service.BoardService;
import service.EngineService;
import service.RenderService;
import service.StageService;

import mvp.PresenterView;
import stage.ServiceProvider;
import stage.StageData;
import stage.StageType;

public abstract class AbstractStageView<T extends StageData>
    extends RelativeLayout
    implements PresenterView, LifecycleOwner {

  /**
   * Null until initialize is called with a non-null provider.
   */
  public ServiceProvider serviceProvider;
  // 栈中内容view
  public Stack<AbstractStageView> childStages;
  // Stage栈中上一层content view
  public AbstractStageView parentStage;
  // 上层Activity
  public WeakReference<FragmentActivity> hostActivityRef;

  /**
   * initialize leaves this unchanged when it is given null data.
   */
  public T stageData;
  /**
   * Exposed through getLifecycle, so observers of this stage see ON_CREATE from initialize and
   * ON_DESTROY from destroy.
   */
  public LifecycleRegistry lifecycleRegistry;
  public StageType stageType = StageType.UNKNOWN;

  public abstract @LayoutRes
  int getLayoutId();

  public abstract void initViews();

  public abstract void releaseContent();

  public AbstractStageView(@NonNull FragmentActivity hostActivity,
      StageType type) {
    super(hostActivity);
    this.childStages = new Stack<>();
    // A null host activity makes construction fail with IllegalStateException.
    if (hostActivity == null) {
      throw new IllegalStateException("StageView :"
          + this
          + " ,just not attached to Host Activity");
    }
    this.stageType = type;
    // Held weakly, so getHostActivity can return null once the activity is gone.
    this.hostActivityRef = new WeakReference<>(hostActivity);
    lifecycleRegistry = new LifecycleRegistry(this);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // ensures content underneath does not receive touches
    return true;
  }

  public void onExit() {

  }

  public void onEnter() {

  }

  public void onPause() {

  }

  public void onResume() {

  }

  public void onStop() {

  }

  @CallSuper
  public boolean initialize(ServiceProvider sp, T initData) {
    // A null provider leaves the stage uninitialized and returns false without inflating anything.
    if (sp == null) {
      return false;
    }
    this.serviceProvider = sp;
    if (initData != null) {
      this.stageData = initData;
    }
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    // Inflating into this view before initViews lets subclasses find their child views there.
    LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
    initViews();
    return true;
  }

  public RenderService getRenderService() {
    return serviceProvider.getRenderService();
  }

  public BoardService getBoardService() {
    return serviceProvider.getBoardService();
  }

  public EngineService getEngineService() {
    return serviceProvider.getEngineService();
  }

  public StageService getStageService() {
    return serviceProvider.getStageService();
  }

  /**
   * Null by default, so playLayoutAnimation does nothing until a subclass returns its list.
   */
  public RecyclerView getContentRecyclerView() {
    return null;
  }

  public void playLayoutAnimation(boolean outwards) {
    RecyclerView recyclerView = getContentRecyclerView();
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      // layout animation resources
      LayoutAnimationController controller =
          AnimationUtils.loadLayoutAnimation(getContext(),
              outwards ? R.anim.stage_layout_out : R.anim.stage_layout_in);
      recyclerView.setLayoutAnimation(controller);
      // Rebinding every child and then scheduling the animation makes the new controller run on
      // the next layout pass.
      recyclerView.getAdapter().notifyDataSetChanged();
      recyclerView.scheduleLayoutAnimation();
    }
  }

  /**
   * 分发onActivityResult事件
   *
   * @return true:消费事件,否则交由下一级
   */
  public final boolean handleActivityResult(final int requestCode,
      final int resultCode, final Intent intent) {
    // 1.当前Stage处理返回结果
    boolean resultDispatched = onStageActivityResult(requestCode, resultCode, intent);
    if (resultDispatched) {
      return true;
    }

    // 2.child Stage 处理返回结果, 后进先出
    return dispatchActivityResult(requestCode, resultCode, intent);
  }

  public boolean onStageActivityResult(final int requestCode,
      final int resultCode, final Intent intent) {
    return false;
  }

  /**
   * 处理自身的childContent
   */
  public boolean dispatchActivityResult(final int requestCode,
      final int resultCode, final Intent intent) {
    if (childStages.empty()) {
      return false;
    }
    // 逆序处理childActivityResult
    for (int i = childStages.size() - 1; i >= 0; i--) {
      // Walks from the top of the stack down: each child handles it itself, then its own children.
      AbstractStageView contentView = childStages.elementAt(i);
      boolean dispatched = contentView.handleActivityResult(requestCode, resultCode, intent);
      if (dispatched) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return true:back事件被消费,否则交至父
   */
  public boolean onBackPressed(boolean systemBackPressed) {
    // By default this only forwards to the child stack, so a stage with no children returns false
    // and lets its parent detach it.
    return dispatchBackPressed(systemBackPressed);
  }

  public void onPopStage(boolean isPop) {
    // Content is released only when the stage is actually popped.
    if (isPop) {
      releaseContent();
    }
  }

  /**
   * 分发返回事件
   */
  public boolean dispatchBackPressed(boolean systemBackPressed) {
    if (childStages.empty()) {
      // 子视图为空, 直接退出当前视图的处理流程
      return false;
    }
    AbstractStageView topStage = childStages.peek();
    // Example: with children [A, B], where B consumes nothing, B is released, removed and popped,
    // true is returned, and A becomes the top. Only the top child is asked, unlike activity
    // results, which try every child.
    boolean onBackPressed = topStage.onBackPressed(systemBackPressed);
    // 否则, 退出子活动
    return !onBackPressed ? detachStage(topStage) : onBackPressed;
  }

  public final void destroy() {
    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    releaseContent();
  }

  public final AbstractStageView getTopStage() {
    if (!childStages.isEmpty()) {
      // The last element of the stack is the most recently attached child; the result is null when
      // there is none.
      return childStages.get(childStages.size() - 1);
    }
    return null;
  }

  @CallSuper
  public void animateIn(int deltaY, AnimationCallback callback) {
    // The view is made visible before the slide starts, so a hidden stage still shows its
    // animation.
    setVisibility(VISIBLE);
    StageAnimator.slideIn(this, deltaY, 0, callback);
  }

  @CallSuper
  public void animateOut(AnimationCallback callback) {
    StageAnimator.slideOut(this, 0, getHeight(), callback);
  }

  public final void attachStage(AbstractStageView contentArea,
      RelativeLayout.LayoutParams layoutParams, boolean addToBoard) {
    // The board layout is fetched on both paths, so serviceProvider must already be set.
    ViewGroup contentLayout = serviceProvider.getBoardService().getBoardLayout();
    if (addToBoard) {
      contentLayout.addView(contentArea, layoutParams);
    } else {
      getRootContentLayout().addView(contentArea, layoutParams);
    }
    // The child is linked and pushed after it joins the view tree; it is not initialized here.
    contentArea.parentStage = this;
    childStages.add(contentArea);
  }

  public final boolean detachStage(AbstractStageView stage) {
    final ViewParent parent = stage.getParent();
    // A stage with no ViewGroup parent is left alone and false is returned. A stage that has a
    // parent is released and removed even if it is not in this stack, and in that case the result
    // is false.
    if (parent instanceof ViewGroup) {
      stage.releaseContent();
      ((ViewGroup) parent).removeView(stage);
      return childStages.remove(stage);
    }
    return false;
  }

  public RelativeLayout getRootContentLayout() {
    return serviceProvider.getRootContentLayout();
  }

  public FragmentActivity getHostActivity() {
    return hostActivityRef.get();
  }

  @Override
  @NonNull
  public Lifecycle getLifecycle() {
    return lifecycleRegistry;
  }

  public final void applyVisibility(int visible) {
    setVisibility(visible);
  }

  public StageType getStage() {
    return stageType;
  }

  public AbstractStageView getParentStageView() {
    return parentStage;
  }

}
